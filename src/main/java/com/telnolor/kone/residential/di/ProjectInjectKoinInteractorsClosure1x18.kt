/*
 * Creates the PermissionResultWaiter as a PermissionMediatorImpl, fed with an AppStateInteractor
 * and a WizardStateHandler looked up in the scope; the same two types are also the first two
 * inputs that ProjectInjectKoinInteractorsClosure1x17 gives KeyTagMediatorImpl.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.PermissionMediatorImpl
import com.jalveria.ito.core.permission.action.PermissionResultWaiter
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.wizard.state.WizardStateHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x18 : Function2<Scope, DefinitionParameters, PermissionResultWaiter> {

  override fun invoke(scope: Scope, it: DefinitionParameters): PermissionResultWaiter {
    return PermissionMediatorImpl(
      scope.get(AppStateInteractor::class, null, null),
      scope.get(WizardStateHandler::class, null, null)
    )
  }
}
