/*
 * Reads once whether the user has admin nameplate permission for the selected facility and what
 * that facility's nameplate limit is. It then passes both values to a coroutine launched on the
 * main dispatcher. When no limits object is emitted, the limit falls back to 0.
 */
package com.telnolor.kone.residential.ui.doorbell

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class DoorbellViewModelDetermineNameplateAddAbilityClosure(
    val viewModel: DoorbellViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the flow emits once and then stops collecting, so the permission
        // and limit reads run one after the other.
        val isAdminNameplatePermissionForSelectDeviceAvailable =
            viewModel.nameplateInteractor.isAdminUserForSelectedFacilityPermission().first()
        val nameplateLimitForSelectedFacilityObjectValue =
            viewModel.nameplateInteractor.loadLimitsForSelectedFacilityPermission().first()
        val nameplateLimitForSelectedFacility = nameplateLimitForSelectedFacilityObjectValue?.nameplate ?: 0

        // The collected values are handed on to a coroutine started on the main dispatcher
        scope.launch(
            Dispatchers.Main,
            block = DoorbellViewModelDetermineNameplateAddAbilityClosure1x1(
                this,
                isAdminNameplatePermissionForSelectDeviceAvailable,
                nameplateLimitForSelectedFacility
            )
        )
    }
}
