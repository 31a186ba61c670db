package com.jalveria.ito.core.di

import android.content.Context
import com.jalveria.ito.core.tochange.DeviceIdProvider
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

object CoreInjectKoinRepositoriesClosure1x14 : (Scope, a_2) -> DeviceIdProvider {
  override fun invoke(
      scope: Scope,
      parameters: a_2
  ): DeviceIdProvider = DeviceIdProvider(context = scope.h(Context::class, null, null))
}
