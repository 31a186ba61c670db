package app.message

/** The header of a legacy protocol frame: the command code and the payload length. */
class AppMessageHeader(val code: Byte, val length: Short) {
    val type: Byte
        get() = code
}
