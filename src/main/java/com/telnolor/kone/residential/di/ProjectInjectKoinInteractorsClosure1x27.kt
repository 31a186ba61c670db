package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.telnolor.kone.residential.ui.feedback.helper.IncompatibleDeviceHelper
import com.telnolor.kone.residential.ui.feedback.helper.NotificationPermissionChecker
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x27 : Function2<Scope, a_2, UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider> {

  override fun invoke(scope: Scope, it: a_2): UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider {
    return UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider(
      scope.h(NotificationPermissionChecker::class, null, null),
      scope.h(Context::class, null, null),
      true,
      scope.h(SipPushProviderInteractor::class, null, null),
      scope.h(IncompatibleDeviceHelper::class, null, null),
    )
  }
}
