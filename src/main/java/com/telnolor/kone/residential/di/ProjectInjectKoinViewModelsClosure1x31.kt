/*
 * Builds SettingsAddAlexaViewModel from two caller-supplied values followed by three dependencies
 * resolved from the Koin scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x31 : Function2<Scope, DefinitionParameters, SettingsAddAlexaViewModel> {
    /**
     * Callers must pass the values in the order String then Boolean, for example
     * parametersOf(text, true); swapping or omitting one makes the typed component lookups fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsAddAlexaViewModel = SettingsAddAlexaViewModel(
        parameters.component1<String>(),
        parameters.component2<Boolean>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
