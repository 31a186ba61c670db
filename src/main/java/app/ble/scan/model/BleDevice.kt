/*
 * Bundles a scanned Bluetooth device with its parsed advertising data.
 */
package app.ble.scan.model

import android.bluetooth.BluetoothDevice

data class BleDevice(var device: BluetoothDevice, var advData: BleDeviceAdvData)
