/*
 * Fallback advertisement with zero major and minor that logs once when created and rejects every
 * device.
 */
package ble.advertising

import android.bluetooth.BluetoothDevice
import cz.ixnenia.android.ble_reliable.facade.BleLog

class InvalidAdvData : AdvertisingData(0, 0, false, false, false) {
    override val name: String = this::class.java.simpleName
        get() = field

    init {
        // name is already set here because its initializer is declared, and so runs, before this
        // block.
        BleLog.log(name, "Invalid advertising data")
    }

    override fun isAllowed(locationCrc8Set: Set<Byte>, areaNumber: Int, device: BluetoothDevice): Boolean {
        return false
    }
}
