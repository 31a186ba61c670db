/*
 * Koin factory that creates an AuthErrorMapper with its no-argument constructor and ignores both
 * the scope and the definition parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.AuthErrorMapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x8 : Function2<Scope, DefinitionParameters, AuthErrorMapper> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AuthErrorMapper =
        AuthErrorMapper()
}
