/*
 * Three session states: paused, started or stopped.
 */
package app.ble.session;

public enum SessionState {
    PAUSED,
    STARTED,
    STOPPED
}
