/*
 * Creates a SettingsMyAlexaElevatorSelectionViewModel only from caller-supplied definition
 * parameters; nothing is resolved from the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Values are read by position, so callers must pass the lift groups first and the selected group's
 * String second. The first parameter's type is inferred from the constructor.
 */
internal object ProjectInjectKoinViewModelsClosure1x33 : Function2<Scope, DefinitionParameters, SettingsMyAlexaElevatorSelectionViewModel> {

    // First parameter: the lift groups, second: the currently selected one
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsMyAlexaElevatorSelectionViewModel =
        SettingsMyAlexaElevatorSelectionViewModel(
            availableLiftGroups = parameters.component1(),
            currSelectedLiftGroup = parameters.component2<String>()
        )
}
