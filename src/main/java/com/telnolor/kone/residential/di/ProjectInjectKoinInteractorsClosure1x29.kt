/*
 * Creates the IncompatibleDeviceHelper around the AccessControlManager found in the scope, giving
 * ProjectInjectKoinInteractorsClosure1x27 its last constructor input.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.ui.feedback.helper.IncompatibleDeviceHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x29 : Function2<Scope, DefinitionParameters, IncompatibleDeviceHelper> {

  override fun invoke(scope: Scope, it: DefinitionParameters): IncompatibleDeviceHelper {
    // The AccessControlManager lookup uses no qualifier or parameters, so the default definition
    // of that type is used.
    return IncompatibleDeviceHelper(
      scope.get(AccessControlManager::class, null, null)
    )
  }
}
