/*
 * Advertisement variant whose only admission rule is the shared connection limit. It ignores the
 * location set entirely.
 */
package ble.advertising

import android.bluetooth.BluetoothDevice

class ConnectionLimitAdvData(
    major: Short,
    minor: Short,
    anyLocation: Boolean,
    unusedFlag1: Boolean,
    unusedFlag2: Boolean,
) : AdvertisingData(major, minor, anyLocation, unusedFlag1, unusedFlag2) {
    /**
     * Resolves to the runtime class's simple name, which tags the log line written when the limit
     * rejects a device.
     */
    override val name: String = this::class.java.simpleName
        get() = field

    /**
     * Checks if the device is allowed by the protocol guard limit
     */
    override fun isAllowed(locationCrc8Set: Set<Byte>, areaNumber: Int, device: BluetoothDevice): Boolean {
        return checkConnectionLimit(areaNumber, device)
    }
}
