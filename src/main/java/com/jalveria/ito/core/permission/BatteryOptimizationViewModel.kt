/*
 * Handles the user postponing the battery optimization prompt by turning off
 * askForBatteryOptimization in the stored settings and then re-evaluating the permission state,
 * all on Dispatchers.IO.
 */
package com.jalveria.ito.core.permission

import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryOptimizationViewModel(
    private val userDataManager: ResidentialDataStore,
    private val permissionStateHandler: PermissionStateHandler,
) : BaseViewModel() {

    fun onBatteryOptimizationLater() {
        viewModelScope.launch(Dispatchers.IO) {
            // If loadSettings yields null, nothing is saved, but the permission state is still
            // re-evaluated.
            userDataManager.loadSettings()?.copy(askForBatteryOptimization = false)
                ?.let { settings ->
                    userDataManager.saveSettings(settings)
                }
            permissionStateHandler.determinePermissionState()
        }
    }
}
