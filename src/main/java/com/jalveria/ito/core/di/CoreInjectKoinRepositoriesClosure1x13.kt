/*
 * Binds SessionInteractorImpl to the SessionInteractor interface and supplies it with the
 * AppSessionDao resolved from the scope. The DAO therefore needs its own definition, presumably
 * backed by the database.
 */
package com.jalveria.ito.core.di

import com.telnolor.base.session.SessionInteractor
import com.jalveria.ito.core.data.daos.AppSessionDao
import com.jalveria.ito.core.interactors.impls.SessionInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x13 : (Scope, DefinitionParameters) -> SessionInteractor {
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
  ): SessionInteractor = SessionInteractorImpl(appSessionDao = scope.get(AppSessionDao::class, null, null))
}
