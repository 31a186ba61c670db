/*
 * Five connection states, adding disconnection by the remote side to the other outcomes.
 */
package app.ble.connection;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED_OK,
    DISCONNECTED_ERROR,
    DISCONNECTED_BY_REMOTE,
    STOP_CONNECTING
}
