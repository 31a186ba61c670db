package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.SettingsInteractorImpl
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.api.service.SettingsService
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.videocall.sip.SipManager
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x23 : Function2<Scope, a_2, AccountSettingsRepository> {

  override fun invoke(scope: Scope, it: a_2): AccountSettingsRepository {
    return SettingsInteractorImpl(
      scope.h(ResidentialDataStore::class, null, null),
      scope.h(SettingsService::class, null, null),
      scope.h(SipPushProviderInteractor::class, null, null),
      scope.h(SipManager::class, null, null),
    )
  }
}
