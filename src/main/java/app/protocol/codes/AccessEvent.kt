/*
 * Maps event bytes from the access device to named events; fromValue scans every entry and returns
 * UNKNOWN_EVENT for any byte not listed.
 */
package app.protocol.codes

enum class AccessEvent(val value: Byte) {
    AUTH_SUCCESS(0),
    AUTH_TIMEOUT(1),
    AUTH_FAILED(2),
    INVALID_AUTHID(3),
    INVALID_PIN(4),
    INVALID_CARD(5),
    INVALID_FINGER(6),
    USE_PIN(7),
    USE_CARD(8),
    USE_FINGER(9),
    DOOR_OPENED(10),
    DOOR_LOCKED(11),
    UNKNOWN_EVENT(-1);

    companion object {
        fun fromValue(code: Byte): AccessEvent {
            return values().find { it.value == code } ?: UNKNOWN_EVENT
        }
    }
}
