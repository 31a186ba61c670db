package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.NameplateDetailViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x20 : Function2<Scope, a_2, NameplateDetailViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): NameplateDetailViewModel = NameplateDetailViewModel(
        scope.get(),
        scope.get()
    )
}
