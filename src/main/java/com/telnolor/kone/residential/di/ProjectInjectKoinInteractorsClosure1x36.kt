/*
 * Koin factory that binds MigrationInteractor to MigrationInteractorImpl from the core interactors
 * package, built from three dependencies resolved from the scope.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x36 : Function2<Scope, DefinitionParameters, MigrationInteractor> {
    /**
     * Constructor arguments are filled by position, and each one's type is inferred from the
     * matching parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MigrationInteractor = MigrationInteractorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
