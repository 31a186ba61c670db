/*
 * Builds a SipPushProviderInteractor for Koin by creating SipPushProviderInteractorImpl and
 * filling its five constructor arguments from the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.SipPushProviderInteractorImpl
import com.jalveria.ito.core.interactors.SipPushProviderInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x3 : Function2<Scope, DefinitionParameters, SipPushProviderInteractor> {
    /**
     * Each scope.get() takes its type from the matching constructor parameter, and the parameters
     * argument is never read.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SipPushProviderInteractor =
        SipPushProviderInteractorImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
