package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x29 : Function2<Scope, a_2, SettingsLocationViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): SettingsLocationViewModel = SettingsLocationViewModel(
        parameters.a<String>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
