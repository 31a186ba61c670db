/*
 * Builds the nested DeviceAndSipInformationProvider from a NotificationPermissionChecker, a
 * Context, a fixed true, a SipPushProviderInteractor and an IncompatibleDeviceHelper; the checker
 * and helper types are the ones ProjectInjectKoinInteractorsClosure1x28 and
 * ProjectInjectKoinInteractorsClosure1x29 construct.
 */
package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ui.feedback.UserAndDeviceInformationInteractor
import com.telnolor.kone.residential.ui.feedback.helper.IncompatibleDeviceHelper
import com.telnolor.kone.residential.ui.feedback.helper.NotificationPermissionChecker
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x27 : Function2<Scope, DefinitionParameters, UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider> {

  override fun invoke(scope: Scope, it: DefinitionParameters): UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider {
    return UserAndDeviceInformationInteractor.DeviceAndSipInformationProvider(
      scope.get(NotificationPermissionChecker::class, null, null),
      scope.get(Context::class, null, null),
      true,
      scope.get(SipPushProviderInteractor::class, null, null),
      scope.get(IncompatibleDeviceHelper::class, null, null),
    )
  }
}
