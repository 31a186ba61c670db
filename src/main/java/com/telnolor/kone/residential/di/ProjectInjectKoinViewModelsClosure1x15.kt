/*
 * Builds a UsersDoorSelectorViewModel with the ResidentialDataStore resolved from Koin. Caller
 * parameters are not used.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.doors.UsersDoorSelectorViewModel
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [UsersDoorSelectorViewModel].
 */
internal object ProjectInjectKoinViewModelsClosure1x15 : (Scope, DefinitionParameters) -> UsersDoorSelectorViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UsersDoorSelectorViewModel {
        // It resolves the same ResidentialDataStore type that the doorbell definition uses.
        return UsersDoorSelectorViewModel(scope.get<ResidentialDataStore>())
    }
}
