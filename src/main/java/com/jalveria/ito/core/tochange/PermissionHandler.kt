package com.jalveria.ito.core.tochange

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The runtime permissions the app's features need (door access over BLE, video calls), and which of
 * those the user has not granted yet for the features enabled for them.
 */
class PermissionHandler(
    private val context: Context,
    private val featureInteractor: FeatureInteractor
) {

    companion object {
        // the app targets SDK 30: Bluetooth needs no runtime permission there, scanning needs the location
        fun accessPermissions(): List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION)

        fun videoCallPermissions(): List<String> = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    private fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    suspend fun getMissingPermissions(): List<String> =
        featureInteractor.getEnabledFeatures()
            .flatMap {
                when (it) {
                    Feature.ACCESS -> accessPermissions()
                    Feature.VIDEO_CALL -> videoCallPermissions()
                    Feature.ELEVATOR -> emptyList()
                }
            }
            .distinct()
            .filterNot(::isPermissionGranted)

    suspend fun hasMissingPermission(): Boolean = getMissingPermissions().isNotEmpty()

    suspend fun checkMissingPermissions(): Boolean = hasMissingPermission()

    fun hasCameraPermission(): Boolean = isPermissionGranted(Manifest.permission.CAMERA)

    /** Whether the video call may show the user: camera and microphone are granted. */
    fun hasPermission(): Boolean = videoCallPermissions().all(::isPermissionGranted)

    /** Whether a call can be taken at all: the microphone is granted. */
    fun isGranted(): Boolean = isPermissionGranted(Manifest.permission.RECORD_AUDIO)
}
