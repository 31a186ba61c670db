/*
 * Tags for the fields carried in protocol messages, each with a one-byte code; fromValue maps
 * unlisted codes to UNKNOWN.
 */
package ble.protocol

enum class DataTag(val value:Byte) {
    STATUS(0x00),
    EVENT(0x01),
    VERSION(0x02),
    LOCATION(0x03),
    NAME(0x04),
    PUB_KEY(0x05),
    KEY_ID(0x06),
    RANDOM(0x07),
    PIN(0x08),
    AUTH_ID(0x09),
    SECRET(0x0A),
    PURPOSE(0x0B),
    ALGO(0x0C),
    COUNTER(0x0D),
    /**
     * Codes jump from 0x0D to 0x10, so 0x0E and 0x0F have no entry and fromValue returns UNKNOWN
     * for them.
     */
    MODEL(0x10),
    REASON(0x11),
    CREDENTIAL(0x12),
    TAP(0x13),
    ID(0x14),
    OS_VER(0x15),
    APP_VER(0x16),
    UNKNOWN(0xFF.toByte());

    companion object {
        fun fromValue(value: Byte) = values().find { value == it.value} ?: UNKNOWN
    }
}
