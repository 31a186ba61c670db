/*
 * Turns the list of missing permissions into one PermissionState, posted on a live event. Only the
 * first missing entry is mapped, so permissions are asked for one at a time. Once nothing is
 * missing, the battery-optimization check picks Granted or Denied.
 */
package com.jalveria.ito.core.permission.state

import android.Manifest
import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.tochange.PermissionHandler

class PermissionStateHandler(
    private val permissionHandler: PermissionHandler,
    private val batterySavingModeHelper: BatterySavingModeHelper
) {

    /**
     * Set only through postValue, so determinePermissionState can run off the main thread.
     */
    val permissionState = SingleLiveEvent<PermissionState>()

    suspend fun determinePermissionState() {
        // Get the first missing permission
        val missingPermissions = permissionHandler.getMissingPermissions()
        if(missingPermissions.isNotEmpty()) {
            val firstMissingPermission = missingPermissions.first()
                // Branches are tried in order, using contains on the entry. If an entry matches
                // more than one permission, the earlier branch wins; if it matches none, nothing
                // is posted.
                when {
                    firstMissingPermission.contains(Manifest.permission.CAMERA) ->
                        permissionState.postValue(PermissionState.Camera)

                    firstMissingPermission.contains(Manifest.permission.RECORD_AUDIO) ->
                        permissionState.postValue(PermissionState.Microphone)

                    firstMissingPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    firstMissingPermission.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ->
                        permissionState.postValue(PermissionState.Storage)

                    firstMissingPermission.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    firstMissingPermission.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                        permissionState.postValue(PermissionState.Location)

                    firstMissingPermission.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ->
                        permissionState.postValue(PermissionState.LocationBackground)

                    firstMissingPermission.contains(Manifest.permission.READ_PHONE_STATE) ->
                        permissionState.postValue(PermissionState.PhoneState)
                }

            // Returning here stops the battery check from posting a second value in the same call.
            return
        }

        // All permissions present: report whether the battery optimization screen should be shown
        if(batterySavingModeHelper.shouldShowBatteryOptimizationScreen()){
            permissionState.postValue(PermissionState.Granted)
        } else {
            permissionState.postValue(PermissionState.Denied)
        }
    }
}
