/*
 * Koin definition function that builds the LoginInteractor as LoginInteractorImpl from five
 * dependencies resolved in the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.LoginInteractorImpl
import com.jalveria.ito.core.interactors.LoginInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x1 : (Scope, DefinitionParameters) -> LoginInteractor {
    /**
     * Each scope.get() resolves by the parameter's declared type, so a missing definition makes
     * Koin throw here; params is ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginInteractor = LoginInteractorImpl(
        authTokenInteractor = scope.get(),
        userService = scope.get(),
        appIdService = scope.get(),
        accountStatusInteractor = scope.get(),
        appStateInteractor = scope.get(),
    )
}
