package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.KeyTagMediatorImpl
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.service.mediator.keytag.ServiceController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.wizard.state.WizardStateHandler
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x17 : Function2<Scope, a_2, ServiceController> {

  override fun invoke(scope: Scope, it: a_2): ServiceController {
    return KeyTagMediatorImpl(
      scope.h(AppStateInteractor::class, null, null),
      scope.h(WizardStateHandler::class, null, null),
      scope.h(ResidentialDataStore::class, null, null),

      )
  }
}
