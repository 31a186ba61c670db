package com.telnolor.kone.residential.di

import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.amplifyframework.kotlin.core.Amplify

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x33 : Function2<Scope, a_2, KotlinAuthFacade> {
    override operator fun invoke(scope: Scope, parameters: a_2): KotlinAuthFacade = Amplify.Auth
}
