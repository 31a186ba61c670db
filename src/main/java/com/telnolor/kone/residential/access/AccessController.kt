package com.telnolor.kone.residential.access

import io.reactivex.Observable

/**
 * The door reader link AccessControlManager drives (TwoNBleModuleAdapter over the BLE library):
 * it keeps the doors' keys, scans for readers in range and opens a door, and reports to a [BleEventHandler].
 */
interface AccessController {
    fun setBleEventHandler(bleEventHandler: BleEventHandler)
    fun stop()
    fun startScanning()
    fun isBluetoothReady(): Observable<Boolean>
    fun openDoor(locationId: String, serialNo: String)
    fun addLocation(locationId: String, authId: String, keyId: String, publicKey: String)
    suspend fun syncLocations()
}
