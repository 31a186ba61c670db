/*
 * Validates and decodes one received frame laid out as code byte, flags byte, little-endian 16-bit
 * payload length, payload, then a 16-bit checksum. The parser reads these in order from one
 * buffer, copies the header and payload bytes into a second buffer for Crc16, and throws a logged
 * RuntimeException on a bad length or a checksum mismatch.
 */
package app.message

import app.common.util.Crc16
import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

class AppMessage(
    val appMessageHeader: AppMessageHeader,
    val message: ByteArray,
    val crc: Short
) {
    companion object {
        val parser = AppMessageParser()
        private val TAG = AppMessageParser::class.java.simpleName
    }

    class AppMessageParser {
        fun parse(data: ByteArray): AppMessage {
            BleLog.writer.log(TAG, "reconstructMessage")
            val buffer = ByteBuffer.wrap(data)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val code: UByte = buffer.get().toUByte()
            val flags = buffer.get()
            val length = buffer.short
            // Masking makes the length unsigned, so 0xFFFF reads as 65535 rather than -1.
            val payloadLength = length.toInt() and 0xFFFF
            // The two subtracted bytes are the trailing checksum, so a 10-byte frame can declare
            // at most 4 payload bytes.
            if (payloadLength > buffer.remaining() - 2) {
                BleLog.writer.log(TAG, "throw RuntimeException(\"invalid length\")")
                throw RuntimeException("invalid length")
            }
            val message = ByteArray(payloadLength)
            buffer.get(message)
            val crc = buffer.short
            // the checksum covers the header fields and the payload
            val crcBuffer = ByteBuffer.allocate(4 + payloadLength)
            crcBuffer.order(ByteOrder.LITTLE_ENDIAN)
            crcBuffer.put(code.toByte())
            crcBuffer.put(flags)
            crcBuffer.putShort(length)
            crcBuffer.put(message)
            // The flags byte counts toward the checksum but is not kept in the returned header.
            val crci = Crc16.checksum(crcBuffer.array())
            if (crc != crci) {
                BleLog.writer.log(TAG, "throw RuntimeException(\"invalid crc\")")
                throw RuntimeException("invalid crc")
            }
            return AppMessage(
                appMessageHeader = AppMessageHeader(
                    code = code.toByte(),
                    length = length,
                ),
                message = message,
                crc = crci
            )
        }
    }
}
