package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.ui.feedback.helper.IncompatibleDeviceHelper
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x29 : Function2<Scope, a_2, IncompatibleDeviceHelper> {

  override fun invoke(scope: Scope, it: a_2): IncompatibleDeviceHelper {
    return IncompatibleDeviceHelper(
      scope.h(AccessControlManager::class, null, null)
    )
  }
}
