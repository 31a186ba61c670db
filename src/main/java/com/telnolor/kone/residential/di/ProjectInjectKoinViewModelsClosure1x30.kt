/*
 * Creates SettingsFavouriteElevatorsViewModel with no arguments, so neither the Koin scope nor the
 * definition parameters are consulted.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x30 : Function2<Scope, DefinitionParameters, SettingsFavouriteElevatorsViewModel> {
    /**
     * Each call still constructs a new instance rather than returning a shared one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsFavouriteElevatorsViewModel =
        SettingsFavouriteElevatorsViewModel()
}
