package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaLandingFloorViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x34 : Function2<Scope, a_2, SettingsMyAlexaLandingFloorViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): SettingsMyAlexaLandingFloorViewModel =
        SettingsMyAlexaLandingFloorViewModel()
}
