package app.ble.frame

import app.common.util.Crc16
import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A frame of the reliable protocol: type, a reserved byte, the payload length, the payload and its CRC-16 (little endian). */
class Message(val header: FrameHeader, val payload: ByteArray, val crc: Short) {

    companion object {
        const val TAG = "Message"

        fun parse(data: ByteArray, mac: String, name: String): Message {
            BleLog.writer.debug(TAG, "parseMessage, name: $name, mac: $mac")
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
            val type = buffer.get()
            val flags = buffer.get()
            val length = buffer.short
            val payloadLength = length.toInt() and 0xFFFF
            if (payloadLength > buffer.remaining() - 2) {
                throw RuntimeException("invalid length")
            }
            val payload = ByteArray(payloadLength)
            buffer.get(payload)
            val crc = buffer.short
            val computed = Crc16.checksum(ByteBuffer.allocate(4 + payloadLength).order(ByteOrder.LITTLE_ENDIAN).run {
                put(type)
                put(flags)
                putShort(length)
                put(payload)
                array()
            })
            if (crc != computed) {
                throw RuntimeException("invalid crc")
            }
            return Message(FrameHeader(type, length), payload, crc)
        }
    }
}
