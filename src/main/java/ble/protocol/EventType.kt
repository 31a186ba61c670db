/*
 * Event types with their byte codes; fromValue maps any byte outside 0x00 to 0x04 to
 * UNKNOWN_EVENT.
 */
package ble.protocol

enum class EventType(val value:Byte) {
    AUTH_SUCCESS(0x00),
    AUTH_FAILED(0x01),
    AUTH_CONTINUE(0x02),
    TOUCHED(0x03),
    DOOR_OPENED(0x04),
    UNKNOWN_EVENT(0xFF.toByte());

    companion object {
        fun fromValue(value: Byte) = values().find { value == it.value} ?: UNKNOWN_EVENT
    }
}
