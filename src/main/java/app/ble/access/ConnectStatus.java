/*
 * Four connection outcomes: connected, disconnected cleanly or with an error, or connecting
 * stopped.
 */
package app.ble.access;

public enum ConnectStatus {
    CONNECTED,
    DISCONNECTED_OK,
    DISCONNECTED_ERROR,
    STOP_CONNECTING
}
