/*
 * Computes a one-byte checksum of a string's default-encoded bytes by folding each byte through
 * Crc16.table from a start value of 0x7B, logging the call and the result.
 */
package a.a.a.a.c.mapping

import app.common.util.Crc16
import cz.ixnenia.android.ble_reliable.facade.BleLog
import kotlin.jvm.internal.FunctionReferenceImpl

class Crc8Function(receiver: Crc16) : Function1<String, Byte> {
    override fun invoke(text: String): Byte {
        BleLog.writer.d(Crc16.TAG, "getCrc8(text: String)")
        val text = text.toByteArray()

        var crc = 0x7B
        for (b in text) {
            // The table index is the low 8 bits of crc xor byte, and toByte keeps only the low 8
            // bits of the final value.
            crc = Crc16.table[(crc xor b.toInt()) and 0xFF].toInt() xor (crc ushr 8)
        }
        val returnValue = crc.toByte()

        BleLog.writer.d(Crc16.TAG, "calculateCrc8: $returnValue")

        return returnValue
    }
}
