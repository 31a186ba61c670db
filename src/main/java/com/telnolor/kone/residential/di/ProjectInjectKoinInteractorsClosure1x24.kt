package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.ScopeContextMediator
import com.jalveria.ito.videocall.CallActionListener
import org.koin.android.ext.koin.b
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x24 : Function2<Scope, a_2, CallActionListener> {

  override fun invoke(scope: Scope, it: a_2): CallActionListener {
    return ScopeContextMediator(scope.b())
  }
}
