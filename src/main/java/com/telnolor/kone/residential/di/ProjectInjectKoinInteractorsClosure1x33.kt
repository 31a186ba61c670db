/*
 * Supplies the Amplify Kotlin auth facade to Koin by returning the Amplify.Auth property, without
 * reading the scope or the parameters.
 */
package com.telnolor.kone.residential.di

import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.amplifyframework.kotlin.core.Amplify

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x33 : Function2<Scope, DefinitionParameters, KotlinAuthFacade> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): KotlinAuthFacade = Amplify.Auth
}
