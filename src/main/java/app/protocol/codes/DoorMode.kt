/*
 * Byte values for the door mode, either unspecified or open.
 */
package app.protocol.codes

enum class DoorMode(val value: Byte) {
    NOT_SPECIFIED(0),
    DOOR_OPEN(1)
}
