/*
 * Returns the AccountSettingsRepository as a SettingsInteractorImpl built from four scope lookups:
 * the ResidentialDataStore, the SettingsService, the SipPushProviderInteractor and the SipManager.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.SettingsInteractorImpl
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.api.service.SettingsService
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.videocall.sip.SipManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x23 : Function2<Scope, DefinitionParameters, AccountSettingsRepository> {

  override fun invoke(scope: Scope, it: DefinitionParameters): AccountSettingsRepository {
    // The SipPushProviderInteractor passed here is the same type LogoutManagerImpl and the device
    // information provider also take; argument order must match the constructor.
    return SettingsInteractorImpl(
      scope.get(ResidentialDataStore::class, null, null),
      scope.get(SettingsService::class, null, null),
      scope.get(SipPushProviderInteractor::class, null, null),
      scope.get(SipManager::class, null, null),
    )
  }
}
