/*
 * Koin factory that satisfies SipAccountInteractor with MobileVideoInteractorImpl, so any request
 * for a SIP account interactor gets the mobile video implementation, built from one scope
 * dependency.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.SipAccountInteractor
import com.telnolor.kone.residential.interactors.impl.MobileVideoInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x4 : Function2<Scope, DefinitionParameters, SipAccountInteractor> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SipAccountInteractor =
        MobileVideoInteractorImpl(scope.get())
}
