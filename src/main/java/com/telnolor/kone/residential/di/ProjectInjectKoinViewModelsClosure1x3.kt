package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.HomeViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x3 : Function2<Scope, a_2, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): HomeViewModel = HomeViewModel(scope.get())
}
