package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.main.MainViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x2 : Function2<Scope, a_2, MainViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): MainViewModel = MainViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
