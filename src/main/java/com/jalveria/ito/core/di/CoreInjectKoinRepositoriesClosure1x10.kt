package com.jalveria.ito.core.di

import com.jalveria.ito.core.network.auth.SessionStorage
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x10 : (Scope, org.koin.core.f.a_2) -> SessionStorage {
  override fun invoke(
      scope: Scope,
      parameters: org.koin.core.f.a_2
  ): SessionStorage = SessionStorage(org.koin.android.ext.koin.a_2.b(scope))
}
