package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.jalveria.ito.core.api.service.UserService
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x26 : Function2<Scope, a_2, UserAndDeviceInformationInteractor> {

  override fun invoke(scope: Scope, it: a_2): UserAndDeviceInformationInteractor {
    return UserAndDeviceInformationInteractor(
      scope.h(Context::class, null, null),
      scope.h(UserService::class, null, null),
      scope.h(UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider::class, null, null),
    )
  }
}
