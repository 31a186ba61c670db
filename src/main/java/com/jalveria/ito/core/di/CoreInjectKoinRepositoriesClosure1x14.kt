/*
 * Creates the DeviceIdProvider with a Context that is looked up by type in the scope, so
 * resolution fails unless a Context is registered.
 */
package com.jalveria.ito.core.di

import android.content.Context
import com.jalveria.ito.core.tochange.DeviceIdProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x14 : (Scope, DefinitionParameters) -> DeviceIdProvider {
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
  ): DeviceIdProvider = DeviceIdProvider(context = scope.get(Context::class, null, null))
}
