package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x31 : Function2<Scope, a_2, SettingsAddAlexaViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): SettingsAddAlexaViewModel = SettingsAddAlexaViewModel(
        parameters.a<String>(),
        parameters.b<Boolean>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
