package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.PushMediator

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x6 : Function2<Scope, a_2, PushMediator> {
    override operator fun invoke(scope: Scope, parameters: a_2): PushMediator =
        PushMediator(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
