/*
 * Base class for one request and reply exchange with a BLE device: subclasses implement start,
 * stop and handleResponse, and send turns a request into a framed byte array for the observer. The
 * observer must be set before send or notifyTimeout, or the lateinit read throws. Each frame is a
 * type byte, a zero byte, the little-endian code short, the payload, and a little-endian CRC16
 * over all of those bytes.
 */
package app.ble.connection

import app.ble.frame.FrameHeader
import app.ble.frame.Message
import app.ble.request.BaseRequest
import app.common.util.Crc16
import app.common.util.Device
import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class BleConnection(@JvmField val mac: String, val deviceName: String): Device {

	val tag = this.javaClass.simpleName

	lateinit var observer: BleObserver
	var isResponded = false
	var isClosed = false
	var pendingData: ByteArray? = null
	var pendingResponse: ByteArray? = null

	override fun getMac(): String = mac

	abstract fun handleResponse(data: ByteArray)

	abstract fun start()

	abstract fun stop()

	fun send(request: BaseRequest) {
		BleLog.writer.info(tag, "$request, name: $deviceName, mac: $mac")
		val observer = this.observer
		BleLog.writer.debug(Message.TAG, "createMessage, name: $deviceName, mac: $mac")

		val parameters = request.parameters
		val header = FrameHeader(request.commandId, request.totalLength())
		// The payload buffer uses ByteBuffer's default big-endian order, so each tagAndSize short
		// is written big-endian, unlike the little-endian frame around it.
		val payload = ByteBuffer.allocate(request.totalLength().toInt()).also { out ->
			parameters.forEach { parameter ->
				out.putShort(parameter.tagAndSize)
				out.put(parameter.data)
			}
		}.array()
		// The CRC covers the 4 header bytes plus the payload, so a 10-byte payload is checksummed
		// over 14 bytes.
		val message = Message(header, payload, Crc16.checksum(ByteBuffer.allocate(payload.size + 4).order(ByteOrder.LITTLE_ENDIAN).run {
			put(header.type)
			put(0.toByte())
			putShort(header.code)
			put(payload)
			array()
		}))

		// The extra 6 bytes are the 4 header bytes plus the 2 CRC bytes.
		observer.onWrite(ByteBuffer.allocate(message.payload.size + 6).order(ByteOrder.LITTLE_ENDIAN).run {
			put(message.header.type)
			put(0.toByte())
			putShort(message.header.code)
			put(message.payload)
			putShort(message.crc)
			array()
		})
	}

	fun notifyTimeout() = observer.onTimeout()

	interface BleObserver {
		fun onWrite(data: ByteArray)
		fun onTimeout()
	}
}
