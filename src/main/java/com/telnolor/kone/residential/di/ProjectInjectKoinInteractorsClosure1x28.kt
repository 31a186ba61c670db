/*
 * Provides a NotificationPermissionChecker constructed with the Context resolved from the Koin
 * scope; it is one of the inputs ProjectInjectKoinInteractorsClosure1x27 needs for the device
 * information provider.
 */
package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ui.feedback.helper.NotificationPermissionChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x28 : Function2<Scope, DefinitionParameters, NotificationPermissionChecker> {

  override fun invoke(scope: Scope, it: DefinitionParameters): NotificationPermissionChecker {
    return NotificationPermissionChecker(
      scope.get(Context::class, null, null),
    )
  }
}
