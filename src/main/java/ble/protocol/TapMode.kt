/*
 * Tap modes coded as 0 for no tap and 1 for a user tap; there is no byte-to-mode lookup.
 */
package ble.protocol

enum class TapMode(val value: Byte) {
    NO_TAP(0),
    USER_TAP(1)
}
