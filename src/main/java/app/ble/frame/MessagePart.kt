package app.ble.frame

/** One parameter of a frame: a header word (tag in the upper 6 bits, value length in the lower 10 bits) and its value. */
class MessagePart(val tagAndSize: Short, val data: ByteArray) {
    val id: Byte
        get() = (tagAndSize.toInt() shr 10 and 0x3F).toByte()
    val value: ByteArray
        get() = data

    companion object {
        fun create(tag: Byte, value: ByteArray): MessagePart =
            MessagePart(((tag.toInt() shl 10) or (value.size and 0x3FF)).toShort(), value)
    }
}
