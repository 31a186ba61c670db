/*
 * Creates the SessionStorage from the context returned by androidContext(), which throws if Koin
 * was started without an Android context.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.network.auth.SessionStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x10 : (Scope, DefinitionParameters) -> SessionStorage {
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
  ): SessionStorage = SessionStorage(scope.androidContext())
}
