/*
 * Pairs each command's request opcode with its response opcode, which is the request code with the
 * high bit set, e.g. 0x01 to 0x81.
 */
package app.protocol.codes

enum class CommandCode(val requestCode: Byte?, val responseCode: Byte) {

    //commands
    NOTIFY(null, 0x40), //serever-push, only notification/response
    GET_INFO(0x01, 0x81.toByte()),
    START_SECURE(0x02, 0x82.toByte()),
    IDENTIFY(0x03, 0x83.toByte()),
    GET_PUB_KEY(0x04, 0x84.toByte()),
    GET_CREDENTIALS(0x05, 0x85.toByte()),
    UNKNOWN(0x0F, 0x8F.toByte());

    companion object {

    }

}
