/*
 * Warns about incompatible devices only when the exact model name is on a fixed list and the
 * access manager reports accessible doors.
 */
package com.telnolor.kone.residential.ui.feedback.helper

import android.os.Build
import com.telnolor.kone.residential.access.impl.AccessControlManager

class IncompatibleDeviceHelper(
    private val accessControlManager: AccessControlManager,
) {

    companion object {
        val listOfUnsupportedDeviceNames = listOf(
            "H60-L01",
            "H60-L02",
            "H60-L04",
            "H60-L11",
            "H60-L12",
            "PLK-AL10",
            "PLK-TL01H",
            "PLK-UL00",
            "PLK-L01",
        )
    }

    private fun hasAccessFeature() = accessControlManager.hasAccessibleDoors()

    private fun getDeviceModelName() = Build.MODEL

    /**
     * The match is exact and case-sensitive, so "h60-l01" would not match.
     */
    private fun determineIfDeviceIsIncompatible(deviceName: String): Boolean =
        listOfUnsupportedDeviceNames.contains(deviceName)

    fun shouldDisplayIncompatibleDeviceWarning(): Boolean {
        // The model is checked first, so the access manager is queried only on listed models.
        return determineIfDeviceIsIncompatible(getDeviceModelName()) && hasAccessFeature()
    }
}
