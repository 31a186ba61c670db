package app.ble.scan

import app.ble.scan.model.BleDevice

/** Decides what to do with a reader seen in a scan (legacy advertisement). */
interface BleConnectionManager {
    fun onDeviceDiscovered(bleDevice: BleDevice)
}
