/*
 * Builds SettingsViewModel with six dependencies pulled from the Koin scope, each typed by its
 * constructor parameter, and no caller-supplied values.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x25 : Function2<Scope, DefinitionParameters, SettingsViewModel> {
    /**
     * The arguments are evaluated left to right, so the first unregistered type stops
     * construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel = SettingsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
