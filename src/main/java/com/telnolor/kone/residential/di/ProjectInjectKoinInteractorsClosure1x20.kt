package com.telnolor.kone.residential.di

import android.content.Context
import com.telnolor.kone.residential.ServiceController
import com.jalveria.ito.core.tochange.SipController
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x20 : Function2<Scope, a_2, SipController> {

  override fun invoke(scope: Scope, it: a_2): SipController {
    return ServiceController(scope.h(Context::class, null, null))
  }
}
