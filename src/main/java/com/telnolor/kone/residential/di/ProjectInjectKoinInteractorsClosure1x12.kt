/*
 * Koin definition function that builds AccessMediator from two dependencies the scope resolves by
 * their parameter types.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.AccessMediator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x12 : (Scope, DefinitionParameters) -> AccessMediator {
    /**
     * Both dependencies are looked up each time Koin invokes this definition.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = AccessMediator(
        doorInteractor = scope.get(),
        twoNLocationInteractor = scope.get(),
    )
}
