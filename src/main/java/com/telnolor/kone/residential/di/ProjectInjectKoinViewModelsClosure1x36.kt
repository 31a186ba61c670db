package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x36 : Function2<Scope, a_2, SettingsHomeFloorViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): SettingsHomeFloorViewModel =
        SettingsHomeFloorViewModel()
}
