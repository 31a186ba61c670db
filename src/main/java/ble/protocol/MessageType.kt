/*
 * Message types, each pairing the request code sent with the response code expected back.
 */
package ble.protocol

enum class MessageType(val requestCode:Byte, val responseCode: Byte) {
    /**
     * The other entries set bit 0x80 on the request code, so 0x01 becomes 0x81. NOTIFY instead
     * answers with 0x40.
     */
    NOTIFY(0x00, 0x40.toByte()),
    GET_INFO(0x01, 0x81.toByte()),
    START_SECURE(0x02, 0x82.toByte()),
    IDENTIFY(0x03, 0x83.toByte()),
    GET_PUB_KEY(0x04, 0x84.toByte()),
    GET_CREDENTIALS(0x05, 0x85.toByte()),
    PHONE_INFO(0x08, 0x88.toByte()),
    CREDENTIALS_INFO(0x09, 0x89.toByte()),
    UNKNOWN(0xF, 0x8F.toByte());

    companion object
}
