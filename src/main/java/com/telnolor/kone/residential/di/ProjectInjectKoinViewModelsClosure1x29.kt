/*
 * Builds SettingsLocationViewModel from one caller-supplied String followed by three dependencies
 * resolved from the Koin scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x29 : Function2<Scope, DefinitionParameters, SettingsLocationViewModel> {
    /**
     * component1<String>() reads the first value passed at injection time, so callers must supply
     * it, for example parametersOf(text), and a missing or non-String value makes creation fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsLocationViewModel = SettingsLocationViewModel(
        parameters.component1<String>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
