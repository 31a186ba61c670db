package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpPageInteractor

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x32 : Function2<Scope, a_2, HelpPageInteractor> {
    override operator fun invoke(scope: Scope, parameters: a_2): HelpPageInteractor =
        HelpPageInteractor(scope.get())
}
