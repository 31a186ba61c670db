/*
 * Koin factory that builds ResidentialInteractorImpl from one scope-resolved dependency and
 * exposes the concrete class, not an interface, as its result type.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.ResidentialInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x31 : Function2<Scope, DefinitionParameters, ResidentialInteractorImpl> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ResidentialInteractorImpl =
        ResidentialInteractorImpl(scope.get())
}
