package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.ResidentialMediator

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x8 : Function2<Scope, DefinitionParameters, ResidentialMediator> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ResidentialMediator =
        ResidentialMediator()
}
