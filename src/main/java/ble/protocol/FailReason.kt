/*
 * Reasons an authentication can fail, each with a byte code; fromValue maps codes outside 0 to 14
 * to UNKNOWN_REASON.
 */
package ble.protocol

enum class FailReason(val value: Byte) {
    NOT_SPECIFIED(0),
    INVALID_AUTHID(1),
    INVALID_PIN(2),
    INVALID_CARD(3),
    INVALID_FINGER(4),
    INTERRUPTED(5),
    TIMEOUT(6),
    INVALID_VALID_FROM_TO(7),
    AP_ACCESS_NOT_ENABLED(8),
    INVALID_TIME_PROFILE(9),
    LFA_ACCESS_LIMITED(10),
    DOOR_LOCKED(11),
    APB_BROKEN(12),
    AUTH_SOMEONE_ELSE(13),
    INVALID_SEQUENCE(14),
    UNKNOWN_REASON(0xFF.toByte());

    companion object {
        /**
         * Matching uses exact Byte equality: 15 returns UNKNOWN_REASON, while 0 returns
         * NOT_SPECIFIED rather than the fallback.
         */
        fun fromValue(value: Byte) = values().find { value == it.value} ?: UNKNOWN_REASON
    }

}
