/*
 * Receives keys from OpenDoorState and passes the location id, key id and public key to the
 * connector's deviceFacadeInternal.saveLocation.
 */
package app.ble.connect

import app.ble.access.OpenDoorState

class PubKeyUpdateCallback(val connector: ReliableDeviceConnector) : OpenDoorState.KeysCallback {
    override fun onKeysReady(locationId: String, keyId: ByteArray, pubKey: ByteArray) {
        connector.deviceFacadeInternal.saveLocation(locationId, keyId, pubKey)
    }

}
