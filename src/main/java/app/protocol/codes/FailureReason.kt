/*
 * Maps failure-reason bytes to named reasons; fromValue returns UNKNOWN_REASON for unlisted bytes,
 * and 0xFF, being -1 as a signed Byte, matches it directly.
 */
package app.protocol.codes

enum class FailureReason(val value: Byte) {
    NOT_SPECIFIED(0x00),
    INVALID_AUTHID(0x01),
    INVALID_PIN(0x02),
    INVALID_CARD(0x03),
    INVALID_FINGER(0x04),
    INTERRUPTED(0x05),
    TIMEOUT(0x06),
    INVALID_VALID_FROM_TO(0x07),
    AP_ACCESS_NOT_ENABLED(0x08),
    INVALID_TIME_PROFILE(0x09),
    LFA_ACCESS_LIMITED(0x0A),
    DOOR_LOCKED(0x0B),
    APB_BROKEN(0x0C),
    UNKNOWN_REASON(-1);

    companion object {
        fun fromValue(code: Byte): FailureReason {
            return values().find { it.value == code } ?: UNKNOWN_REASON
        }
    }
}
