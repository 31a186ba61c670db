/*
 * Builds a HelpFacilityManagerViewModel whose only dependency, the ResidentialDataStore, comes
 * from the Koin scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x38 : Function2<Scope, DefinitionParameters, HelpFacilityManagerViewModel> {

    /**
     * Definition parameters are unused, and the store is resolved by class alone, without a
     * qualifier or parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HelpFacilityManagerViewModel =
        HelpFacilityManagerViewModel(
            residentialDataStore = scope.get(ResidentialDataStore::class, null, null)
        )
}
