/*
 * Builds a BatteryOptimizationViewModel from two dependencies resolved in the given Koin scope,
 * the ResidentialDataStore and then the PermissionStateHandler, in constructor order; the
 * definition parameters are ignored.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.permission.BatteryOptimizationViewModel
import com.jalveria.ito.core.permission.state.PermissionStateHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BatteryOptimizationViewModelDefinition : Function2<Scope, DefinitionParameters, BatteryOptimizationViewModel> {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): BatteryOptimizationViewModel =
        BatteryOptimizationViewModel(scope.get<ResidentialDataStore>(), scope.get<PermissionStateHandler>())
}
