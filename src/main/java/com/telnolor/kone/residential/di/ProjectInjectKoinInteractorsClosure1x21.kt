package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractor
import com.telnolor.kone.residential.ui.home.bulletin.interactor.BulletinInteractorImpl
import com.jalveria.ito.core.api.service.BulletinService
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x21 : Function2<Scope, a_2, BulletinInteractor> {

  override fun invoke(scope: Scope, it: a_2): BulletinInteractor {
    return BulletinInteractorImpl(
      scope.h(ResidentialDataStore::class, null, null),
      scope.h(BulletinService::class, null, null),
    )
  }
}
