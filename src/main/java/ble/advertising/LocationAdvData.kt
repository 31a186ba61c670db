package ble.advertising

import android.bluetooth.BluetoothDevice
import cz.ixnenia.android.ble_reliable.facade.BleLog

class LocationAdvData(
    major: Short,
    minor: Short,
    anyLocation: Boolean,
    unusedFlag1: Boolean,
    unusedFlag2: Boolean,
    private val locationCrc8: Byte
) : AdvertisingData(major, minor, anyLocation, unusedFlag1, unusedFlag2) {
    override val name: String = this::class.java.simpleName
        get() = field



    /**
     * Checks if the provided locationCrc8 is one of the paired device controllers
     */
    private fun matchesLocation(locationCrc8Set: Set<Byte>, device: BluetoothDevice): Boolean {
        // When anyLocation is set the set is ignored. Otherwise an empty set never matches.
        val isMatch = anyLocation || locationCrc8Set.any { it == locationCrc8 }
        if (!isMatch) {
            BleLog.d(name, "Does not match paired location constraint: ${device.name}, mac: ${device.address}")
        }

        return isMatch
    }

    /**
     * Checks if the device is allowed by both the protocol guard limit and the matching location constraint
     */
    override fun isAllowed(locationCrc8Set: Set<Byte>, areaNumber: Int, device: BluetoothDevice): Boolean {
        // Locks the set while it is scanned. This only helps if writers lock the same set.
        synchronized(locationCrc8Set) {
            // The limit runs first, so a refused area number skips the location check and its log.
            return checkConnectionLimit(areaNumber, device) && matchesLocation(locationCrc8Set, device)
        }
    }
}
