/*
 * Five error codes: blocked MAC, expired or invalid PIN, invalid key id, or a generic error.
 */
package app.ble.access;

public enum ErrorCode {
    MAC_BLOCKED,
    EXPIRED_PIN,
    INVALID_PIN,
    ERROR,
    INVALID_KEYID
}
