/*
 * Builds the object handed out for ServiceController: invoke resolves an AppStateInteractor, a
 * WizardStateHandler and a ResidentialDataStore from the Koin scope and passes them, in that
 * order, to a new KeyTagMediatorImpl.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.KeyTagMediatorImpl
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.service.ServiceController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.wizard.state.WizardStateHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x17 : Function2<Scope, DefinitionParameters, ServiceController> {

  override fun invoke(scope: Scope, it: DefinitionParameters): ServiceController {
    // Arguments are positional, so their order must match the constructor's parameter list.
    return KeyTagMediatorImpl(
      scope.get(AppStateInteractor::class, null, null),
      scope.get(WizardStateHandler::class, null, null),
      scope.get(ResidentialDataStore::class, null, null),

      )
  }
}
