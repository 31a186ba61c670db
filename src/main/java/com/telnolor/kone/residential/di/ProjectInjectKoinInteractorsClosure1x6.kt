/*
 * Koin factory that builds PushMediator from ten dependencies, each resolved from the scope by the
 * type of its constructor parameter; a missing binding for any one of them fails the whole
 * resolution.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.PushMediator

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x6 : Function2<Scope, DefinitionParameters, PushMediator> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PushMediator =
        PushMediator(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
