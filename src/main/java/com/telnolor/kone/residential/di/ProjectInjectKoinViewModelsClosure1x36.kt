/*
 * Supplies a SettingsHomeFloorViewModel through a Koin definition function.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x36 : Function2<Scope, DefinitionParameters, SettingsHomeFloorViewModel> {

    /**
     * Ignores both the scope and the parameters, and constructs a new instance on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsHomeFloorViewModel =
        SettingsHomeFloorViewModel()
}
