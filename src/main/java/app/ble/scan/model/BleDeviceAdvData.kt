/*
 * Holds the reader settings carried in advertising bytes and parses them from the raw array.
 */
package app.ble.scan.model

import cz.ixnenia.android.ble_reliable.facade.BleLog
import java.nio.ByteBuffer

data class BleDeviceAdvData(
    val counter: Short,
    val minRssi: Int,
    val touchRequired: Boolean,
    val touchActive: Boolean,
    val tapRequired: Boolean,
    val isInPairing: Boolean
) {
    companion object AdvDataParser {
        private val TAG = AdvDataParser::class.java.simpleName

        // Byte 0: RSSI level, byte 1: flags, bytes 2-3: counter stored low byte first.
        fun parse(byteArray: ByteArray): BleDeviceAdvData {
            return try {
                // Only the low five bits count. For example, a byte of 0x05 gives -(30 + 15) =
                // -45, and the full range runs from -30 to -123.
                val minRssi: Int = -(30 + 3 * (byteArray[0].toInt() and 31))
                val flags = byteArray[1]
                // For example, flags 0x09 set bits 0 and 3, meaning touch required and in pairing.
                val touchRequired = isBitSet(flags.toInt(), 0)
                val touchActive = isBitSet(flags.toInt(), 1)
                val tapRequired = isBitSet(flags.toInt(), 2)
                val isInPairing = isBitSet(flags.toInt(), 3)

                // ByteBuffer reads big-endian, so the two bytes are swapped. Bytes 0x34 and 0x12
                // at positions 2 and 3 give 0x1234, and values above 0x7FFF come out negative.
                val bb = ByteBuffer.wrap(byteArrayOf(byteArray[3], byteArray[2]))
                val counter = bb.short
                BleDeviceAdvData(counter, minRssi, touchRequired, touchActive, tapRequired, isInPairing)
            } catch (e: Exception) {
                BleLog.writer.warn(TAG, "Invalid advertising data")
                return BleDeviceAdvData(0, 0, false, false, false, false)
            }
        }

        private fun isBitSet(value: Int, index: Int): Boolean {
            return (value shr index) and 1 == 1
        }
    }
}
