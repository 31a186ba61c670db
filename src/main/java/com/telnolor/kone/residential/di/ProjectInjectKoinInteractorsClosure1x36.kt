package com.telnolor.kone.residential.di

import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x36 : Function2<Scope, a_2, MigrationInteractor> {
    override fun invoke(scope: Scope, parameters: a_2): MigrationInteractor = MigrationInteractorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
