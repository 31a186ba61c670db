package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.ResidentialInteractorImpl

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x31 : Function2<Scope, a_2, ResidentialInteractorImpl> {
    override operator fun invoke(scope: Scope, parameters: a_2): ResidentialInteractorImpl =
        ResidentialInteractorImpl(scope.get())
}
