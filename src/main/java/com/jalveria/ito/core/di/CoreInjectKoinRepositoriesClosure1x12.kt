package com.jalveria.ito.core.di

import android.content.Context
import com.jalveria.ito.core.tochange.RingtoneHelper
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x12 : (Scope, a_2) -> RingtoneHelper {
  override fun invoke(
      scope: Scope,
      parameters: a_2
  ): RingtoneHelper = RingtoneHelper(context = scope.h(Context::class, null, null))
}
