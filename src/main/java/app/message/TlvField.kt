/*
 * Holds one type-length-value parameter whose 16-bit header packs a 6-bit type above a 10-bit
 * length.
 */
package app.message

class TlvField(
    val typeAndLength: Short,
    var value: ByteArray,
) {
    companion object {
        val factory = TlvFieldFactory()
    }
    // upper 6 bits of the header word
    val type
        get() = (typeAndLength.toInt() shr 10).toByte()

    class TlvFieldFactory {
        fun create(type: Byte, value: ByteArray): TlvField {
            val length = value.size
            // For example, type 2 with a 5-byte value gives 0x0805, and a length over 1023 wraps
            // in the header.
            val typeAndLength = ((type.toInt() shl 10) or (length and 0x3FF)).toShort()
            return TlvField(typeAndLength, value)
        }
    }
}
