package com.jalveria.ito.core.di

import com.telnolor.base.session.SessionInteractor
import com.jalveria.ito.core.data.daos.AppSessionDao
import com.jalveria.ito.core.interactors.impls.SessionInteractorImpl
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x13 : (Scope, a_2) -> SessionInteractor {
  override fun invoke(
      scope: Scope,
      parameters: a_2
  ): SessionInteractor = SessionInteractorImpl(appSessionDao = scope.h(AppSessionDao::class, null, null))
}
