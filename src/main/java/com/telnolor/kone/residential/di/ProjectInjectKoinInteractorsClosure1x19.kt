package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractorImpl
import com.jalveria.ito.core.api.service.NameplateService
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x19 : Function2<Scope, a_2, NameplateInteractor> {

  override fun invoke(scope: Scope, it: a_2): NameplateInteractor {
    return NameplateInteractorImpl(
      scope.h(ResidentialDataStore::class, null, null),
      scope.h(NameplateService::class, null, null)
    )
  }
}
