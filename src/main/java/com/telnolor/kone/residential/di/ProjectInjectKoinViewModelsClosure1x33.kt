package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x33 : Function2<Scope, a_2, SettingsMyAlexaElevatorSelectionViewModel> {

    // First parameter: the lift groups, second: the currently selected one
    override fun invoke(scope: Scope, parameters: a_2): SettingsMyAlexaElevatorSelectionViewModel =
        SettingsMyAlexaElevatorSelectionViewModel(
            availableLiftGroups = parameters.a(),
            currSelectedLiftGroup = parameters.b<String>()
        )
}
