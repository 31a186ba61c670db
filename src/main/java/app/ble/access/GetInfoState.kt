/*
 * Asks a device for its info and passes the reply's location, key id, counter, name and version to
 * a GetInfoCallback. onResponse sends GetInfoRequest, and onMessage waits for the GET_INFO reply
 * and ignores any other command.
 */
package app.ble.access

import app.ble.request2.GetInfoRequest
import app.ble.scan.model.BleDeviceAdvData
import app.message.AppMessage
import app.protocol.codes.CommandCode
import app.response.CommandResponse
import app.response.GetInfoResponse
import cz.ixnenia.android.ble_reliable.facade.BleLog

class GetInfoState(mac: String, deviceName: String, val callback: GetInfoCallback) :
        DeviceRequest(mac, deviceName) {

    override fun onCancel() {}

    override fun connect() {}

    override fun isReady() = false

    override fun onMessage(readData: ByteArray) {
        val message = AppMessage.parser.parse(readData)
        val response = CommandResponse.factory.parse(message)
        val command = response.method
        if (command === CommandCode.GET_INFO) {
            getInfoResponse = response as GetInfoResponse
            BleLog.writer.info("NEW RESPONSE", getInfoResponse.toString())
            // Every field is forced non-null before the callback runs, and the inherited encrypted
            // flag is set only after the callback returns.
            callback.onInfo(getInfoResponse.location!!, getInfoResponse.keyId!!, getInfoResponse.counter!!, getInfoResponse.name!!, getInfoResponse.version!!)
            encrypted = true
        }
    }

    override fun onResponse(advData: BleDeviceAdvData?) {
        sendRequest(GetInfoRequest())
    }

    interface GetInfoCallback {
        fun onInfo(locationId: String, keyId: ByteArray, counter: Short, name: String, version: String)
    }

    /**
     * Set only by a GET_INFO reply, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getInfoResponse: GetInfoResponse
}
