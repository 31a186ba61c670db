/*
 * Status bytes reported for a command, with OK as 0x00; fromValue maps any unlisted byte, such as
 * 0x0E, to UNKNOWN_STATUS.
 */
package app.protocol.codes

enum class ResultCode (val value: Byte) {
    OK(0x00),
    MAC_BLOCKED(0x01),
    INVALID_MSGTYPE(0x02),
    ALREADY_SECURED(0x03),
    NOT_SECURED(0x04),
    UNAUTHORIZED(0x05),
    INVALID_ALGO(0x06),
    INVALID_KEYID(0x07),
    INVALID_SECRET(0x08),
    INVALID_PUBKEY(0x09),
    INVALID_PIN(0x0A),
    EXPIRED_PIN(0x0B),
    INVALID_AUTHID(0x0C),
    INVALID_PURPOSE(0x0D),
    UNKNOWN_STATUS(-1);

    companion object {
        fun fromValue(code: Byte): ResultCode {
            return values().find { it.value == code } ?: UNKNOWN_STATUS
        }
    }
}
