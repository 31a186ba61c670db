/*
 * Creates the RingtoneHelper with a Context resolved by type, so a Context definition must exist
 * in the scope.
 */
package com.jalveria.ito.core.di

import android.content.Context
import com.jalveria.ito.core.tochange.RingtoneHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x12 : (Scope, DefinitionParameters) -> RingtoneHelper {
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
  ): RingtoneHelper = RingtoneHelper(context = scope.get(Context::class, null, null))
}
