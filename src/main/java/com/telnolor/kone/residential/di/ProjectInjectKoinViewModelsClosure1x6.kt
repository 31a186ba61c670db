/*
 * Creates a LiftStatusPanelViewModel whose only dependency is the ResidentialDataStore resolved
 * from the Koin scope. Definition parameters are ignored, so callers need to pass none.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.LiftStatusPanelViewModel
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x6 :  Function2<Scope, DefinitionParameters, LiftStatusPanelViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LiftStatusPanelViewModel {
        return LiftStatusPanelViewModel(scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null))
    }
}
