/*
 * Status codes carried in responses, with 0 meaning OK; fromValue maps any code outside 0 to 14,
 * such as 20, to UNKNOWN_STATUS.
 */
package ble.protocol

enum class ResultStatus(val value: Byte) {
    OK(0),
    MAC_BLOCKED(1),
    INVALID_MSGTYPE(2),
    ALREADY_SECURED(3),
    NOT_SECURED(4),
    UNAUTHORIZED(5),
    INVALID_ALGO(6),
    INVALID_KEYID(7),
    INVALID_SECRET(8),
    INVALID_PUBKEY(9),
    INVALID_PIN(10),
    EXPIRED_PIN(11),
    INVALID_AUTHID(12),
    INVALID_PURPOSE(13),
    INVALID_ID(14),
    UNKNOWN_STATUS(0xFF.toByte());

    companion object {
        fun fromValue(value: Byte) = values().find { value == it.value} ?: UNKNOWN_STATUS
    }
}
