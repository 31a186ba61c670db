/*
 * Door state byte codes, 0 for unspecified and 1 for open; there is no lookup from a byte back to
 * a state.
 */
package ble.protocol

enum class DoorState(val value: Byte) {
    NOT_SPECIFIED(0),
    DOOR_OPEN(1)
}
