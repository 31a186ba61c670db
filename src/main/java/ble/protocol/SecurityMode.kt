/*
 * Two security modes with byte codes 0 and 1; there is no lookup from a byte back to a mode.
 */
package ble.protocol

enum class SecurityMode(val value:Byte) {
    UNSECURED(0),
    SECURED(1)
}
