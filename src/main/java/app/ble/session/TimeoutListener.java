/*
 * Single callback that receives a long value when its period elapses.
 */
package app.ble.session;

public interface TimeoutListener {
    void onElapsed(long days);
}
