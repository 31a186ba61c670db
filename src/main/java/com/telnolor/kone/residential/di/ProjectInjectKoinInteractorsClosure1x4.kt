package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.SipAccountInteractor
import com.telnolor.kone.residential.interactors.impl.MobileVideoInteractorImpl

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x4 : Function2<Scope, a_2, SipAccountInteractor> {
    override operator fun invoke(scope: Scope, parameters: a_2): SipAccountInteractor =
        MobileVideoInteractorImpl(scope.get())
}
