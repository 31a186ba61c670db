/*
 * Koin factory that binds LoginDataSource to LoginMediatorImpl, whose seven constructor arguments
 * are each resolved from the scope; the definition parameters are not used.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.LoginMediatorImpl
import com.jalveria.ito.login.LoginDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x7 : Function2<Scope, DefinitionParameters, LoginDataSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LoginDataSource =
        LoginMediatorImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
