/*
 * Hooks four view model types into a Koin module, pairing each with a definition object that
 * builds it. Koin creates a new instance per request, so retention across configuration changes
 * comes from the Android ViewModel store, not from these registrations.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.permission.BatteryOptimizationViewModel
import com.jalveria.ito.core.permission.PermissionViewModel
import com.jalveria.ito.core.permission.PlaceholderViewModel
import com.jalveria.ito.core.tochange.banner.BannerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers the core view models as view model factories.
internal object CoreInjectKoinViewModelsClosure : Function1<Module, Unit> {
    override fun invoke(scope: Module) {
        scope.viewModel<BatteryOptimizationViewModel>(definition = BatteryOptimizationViewModelDefinition)
        scope.viewModel<PermissionViewModel>(definition = PermissionViewModelDefinition)
        scope.viewModel<PlaceholderViewModel>(definition = PlaceholderViewModelDefinition)
        scope.viewModel<BannerViewModel>(definition = BannerViewModelDefinition)
    }
}
