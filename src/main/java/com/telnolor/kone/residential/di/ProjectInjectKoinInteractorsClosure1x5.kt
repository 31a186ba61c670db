package com.telnolor.kone.residential.di

import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.impls.AccountStatusInteractorImpl

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x5 : Function2<Scope, a_2, AccountStatusRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: a_2): AccountStatusRemoteSource =
        AccountStatusInteractorImpl()
}
