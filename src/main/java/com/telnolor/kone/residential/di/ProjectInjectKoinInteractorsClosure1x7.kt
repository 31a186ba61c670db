package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.LoginMediatorImpl
import com.jalveria.ito.login.LoginDataSource

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x7 : Function2<Scope, a_2, LoginDataSource> {
    override operator fun invoke(scope: Scope, parameters: a_2): LoginDataSource =
        LoginMediatorImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
