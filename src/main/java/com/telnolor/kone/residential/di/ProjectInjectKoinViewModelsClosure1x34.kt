/*
 * Supplies a SettingsMyAlexaLandingFloorViewModel through a Koin definition function.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaLandingFloorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x34 : Function2<Scope, DefinitionParameters, SettingsMyAlexaLandingFloorViewModel> {

    /**
     * Neither the scope nor the parameters are used, and every call returns a fresh instance from
     * the no-argument constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsMyAlexaLandingFloorViewModel =
        SettingsMyAlexaLandingFloorViewModel()
}
