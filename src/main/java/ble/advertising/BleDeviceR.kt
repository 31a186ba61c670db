/*
 * Pairs a Bluetooth device with the advertising data parsed for it, with value equality over both
 * parts so the pair can serve as a set or map key.
 */
package ble.advertising

import android.bluetooth.BluetoothDevice

class BleDeviceR(
    var device: BluetoothDevice,
    var advDataR: AdvertisingData)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleDeviceR) return false

        return this.device == other.device && this.advDataR == other.advDataR
    }

    /**
     * Both fields are var, so reassigning one after the object goes into a hashed collection
     * changes its hash and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = device.hashCode()
        result = 31 * result + advDataR.hashCode()
        return result
    }

    override fun toString(): String {
        return "BleDeviceR(device=$device, advDataR=$advDataR)"
    }
}
