/*
 * Base class for one BLE device session that turns a CommandRequest into a framed byte packet and
 * passes it to an Observer. sendRequest serializes the parameters and computes a CRC-16 over the
 * header and parameters. It then builds the frame and calls observer.onSend. Subclasses supply
 * connecting, readiness, cancelling and handling of incoming data. observer must be assigned
 * before sendRequest or notifyFinished runs.
 */
package app.ble.access

import app.common.util.Crc16
import app.common.util.Device
import app.ble.request2.CommandRequest
import app.ble.scan.model.BleDeviceAdvData
import app.message.AppMessage
import app.message.AppMessageHeader
import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class DeviceRequest(@JvmField val mac: String, val deviceName: String) : Device {

    val TAG = this::class.java.simpleName
    var lastMessage: ByteArray? = null
    var lastResponse: ByteArray? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * sendRequest and notifyFinished both need it set first.
     */
    lateinit var observer: Observer
    var encrypted = false
    var connected = false

    abstract fun isReady(): Boolean
    abstract fun onMessage(bytes: ByteArray)
    abstract fun onResponse(bytes: BleDeviceAdvData?)

    abstract fun connect()
    abstract fun onCancel()
    override fun getMac(): String {
        return mac
    }

    fun notifyFinished() {
        observer.onFinished()
    }

    fun sendRequest(absRequest: CommandRequest) {
        BleLog.writer.log(TAG, "$absRequest, name: $deviceName, mac: $mac")

        val header = AppMessageHeader(absRequest.opcode, absRequest.parametersLength)

        val paramsData = run {
            // The size comes from parametersLength, so parameters longer than that throw
            // BufferOverflowException. Shorter ones leave trailing zero bytes. This buffer keeps
            // ByteBuffer's default big-endian order, so typeAndLength is written big-endian,
            // unlike the header length and CRC.
            val buffer = ByteBuffer.allocate(absRequest.parametersLength.toInt())
            absRequest.parameters.forEach {
                buffer.putShort(it.typeAndLength)
                buffer.put(it.value)
            }
            buffer.array()
        }

        val dataForCRC = run {
            // Type, reserved byte, 2-byte length, then parameters: the frame layout without its
            // CRC, so the checksum covers every byte before it.
            val buffer = ByteBuffer.allocate(1 + 1 + 2 + paramsData.size)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.put(header.type)
            buffer.put(0x00) // reserved
            buffer.putShort(header.length)
            buffer.put(paramsData) // data
            buffer.array()
        }

        //CRC
        val crc = Crc16.checksum(dataForCRC)
        val appMessage = AppMessage(header, paramsData, crc)

        //PREPARE DATA
        val b = ByteBuffer.allocate(1 + 1 + 2 + appMessage.message.size + 2).run {
            order(ByteOrder.LITTLE_ENDIAN)
            put(appMessage.appMessageHeader.type)
            put(0x00) // reserved
            putShort(appMessage.appMessageHeader.length)
            put(appMessage.message)
            putShort(appMessage.crc) // CRC
            array()
        }

        val bytes = b

        observer.onSend(bytes)
    }

    interface Observer {
        fun onSend(data: ByteArray)
        fun onFinished()
    }
}
