package com.telnolor.kone.residential.ui.doorbell

import kotlinx.coroutines.d
import kotlinx.coroutines.flow.E
import kotlinx.coroutines.k0
import kotlinx.coroutines.y0

internal class DoorbellViewModelDetermineNameplateAddAbilityClosure(
    val viewModel: DoorbellViewModel
) : suspend (k0) -> Unit {

    override suspend fun invoke(scope: k0) {
        val isAdminNameplatePermissionForSelectDeviceAvailable =
            viewModel.nameplateInteractor.isAdminUserForSelectedFacilityPermission().E()
        val nameplateLimitForSelectedFacilityObjectValue =
            viewModel.nameplateInteractor.loadLimitsForSelectedFacilityPermission().E()
        val nameplateLimitForSelectedFacility = nameplateLimitForSelectedFacilityObjectValue?.nameplate ?: 0

        // The collected values are handed on to a coroutine started on the main dispatcher
        scope.d(
            y0.c(),
            block = DoorbellViewModelDetermineNameplateAddAbilityClosure1x1(
                this,
                isAdminNameplatePermissionForSelectDeviceAvailable,
                nameplateLimitForSelectedFacility
            )
        )
    }
}
