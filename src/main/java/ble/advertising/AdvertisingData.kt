/*
 * Base for parsed advertisement variants: each subclass decides in isAllowed whether a device may
 * be used, and can reuse the shared limit check below, which logs under the subclass's name.
 */
package ble.advertising

import android.bluetooth.BluetoothDevice
import cz.ixnenia.android.ble_reliable.facade.BleLog

abstract class AdvertisingData(
    public val major: Short,
    public val minor: Short,
    public val anyLocation: Boolean,
    unusedFlag1: Boolean,
    unusedFlag2: Boolean,
) {
    protected abstract val name: String
    abstract fun isAllowed(locationCrc8Set: Set<Byte>, areaNumber: Int, device: BluetoothDevice): Boolean

    /**
     * This returns true for any areaNumber of 3 or less, including zero and negatives. For 4 or
     * more it logs the device's name and address and returns false.
     */
    protected fun checkConnectionLimit(areaNumber: Int, device: BluetoothDevice): Boolean {
        return if (areaNumber <= 3) {
            true
        }
        else {
            BleLog.d(name, "Too many connected devices, name: ${device.name}, mac: ${device.address}")
            false
        }
    }
}
