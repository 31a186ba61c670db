/*
 * Creates SettingsWalkingSpeedViewModel with one dependency from the Koin scope and ignores any
 * injection-time parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsWalkingSpeedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x27 : Function2<Scope, DefinitionParameters, SettingsWalkingSpeedViewModel> {
    /**
     * Koin throws if the constructor's parameter type is not registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsWalkingSpeedViewModel =
        SettingsWalkingSpeedViewModel(scope.get())
}
