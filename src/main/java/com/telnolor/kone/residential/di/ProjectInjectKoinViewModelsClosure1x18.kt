/*
 * Builds a DoorbellViewModel from four services resolved from Koin. Caller parameters are ignored.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.DoorbellViewModel
import com.telnolor.kone.residential.ui.doorbell.interactor.NameplateInteractor
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.TimeUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [DoorbellViewModel].
 */
internal object ProjectInjectKoinViewModelsClosure1x18 : (Scope, DefinitionParameters) -> DoorbellViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DoorbellViewModel {
        // TimeUtil is registered as a single in the utils module, so this view model gets the same
        // TimeUtil instance as every other consumer.
        return DoorbellViewModel(
            scope.get<ResidentialDataStore>(),
            scope.get<AppStateInteractor>(),
            scope.get<TimeUtil>(),
            scope.get<NameplateInteractor>()
        )
    }
}
