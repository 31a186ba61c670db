package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ui.feedback.helper.NotificationPermissionChecker
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x28 : Function2<Scope, a_2, NotificationPermissionChecker> {

  override fun invoke(scope: Scope, it: a_2): NotificationPermissionChecker {
    return NotificationPermissionChecker(
      scope.h(Context::class, null, null),
    )
  }
}
