/*
 * Byte values telling an unsecured session from a secured one.
 */
package app.protocol.codes

enum class SecurityMode(val value: Byte) {
    UNSECURED(0),
    SECURED(1)
}
