package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.SettingsViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x25 : Function2<Scope, a_2, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): SettingsViewModel = SettingsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
