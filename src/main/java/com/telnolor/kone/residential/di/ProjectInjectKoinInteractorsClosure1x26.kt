/*
 * Creates UserAndDeviceInformationInteractor directly from a Context, a UserService and its nested
 * DeviceAndSipInformationProvider, all taken from the scope; the provider type is the one
 * ProjectInjectKoinInteractorsClosure1x27 builds, so resolving this pulls in that whole chain of
 * lookups.
 */
package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.jalveria.ito.core.api.service.UserService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x26 : Function2<Scope, DefinitionParameters, UserAndDeviceInformationInteractor> {

  override fun invoke(scope: Scope, it: DefinitionParameters): UserAndDeviceInformationInteractor {
    return UserAndDeviceInformationInteractor(
      scope.get(Context::class, null, null),
      scope.get(UserService::class, null, null),
      scope.get(UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider::class, null, null),
    )
  }
}
