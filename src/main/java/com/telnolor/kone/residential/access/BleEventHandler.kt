package com.telnolor.kone.residential.access

/** What the door reader link reports back: a reader in range or gone, a door opened or not. */
interface BleEventHandler {
    fun onDoorInRange(locationId: String, doorSerialNo: String)
    fun onDoorRemoved(locationId: String, doorSerialNo: String)
    suspend fun onAccessResult(success: Boolean, locationId: String, doorSerialNo: String)
    suspend fun onAccessError(message: String, locationId: String, doorSerialNo: String)
}
