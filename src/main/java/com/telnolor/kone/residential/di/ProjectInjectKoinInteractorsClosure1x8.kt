package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.ResidentialMediator

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x8 : Function2<Scope, a_2, ResidentialMediator> {
    override operator fun invoke(scope: Scope, parameters: a_2): ResidentialMediator =
        ResidentialMediator()
}
