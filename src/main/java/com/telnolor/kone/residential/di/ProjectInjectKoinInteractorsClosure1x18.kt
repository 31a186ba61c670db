package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.PermissionMediatorImpl
import com.jalveria.ito.core.permission.action.PermissionResultWaiter
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.wizard.state.WizardStateHandler
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x18 : Function2<Scope, a_2, PermissionResultWaiter> {

  override fun invoke(scope: Scope, it: a_2): PermissionResultWaiter {
    return PermissionMediatorImpl(
      scope.h(AppStateInteractor::class, null, null),
      scope.h(WizardStateHandler::class, null, null)
    )
  }
}
