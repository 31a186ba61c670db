/*
 * Koin factory that provides AccountStatusRemoteSource as a new AccountStatusInteractorImpl, which
 * takes no constructor arguments, so neither the scope nor the parameters are read.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.impls.AccountStatusInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x5 : Function2<Scope, DefinitionParameters, AccountStatusRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AccountStatusRemoteSource =
        AccountStatusInteractorImpl()
}
