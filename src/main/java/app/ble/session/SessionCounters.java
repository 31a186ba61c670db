/*
 * Mutable count, retry limit and timestamp; count and timestamp start at zero.
 */
package app.ble.session;

public final class SessionCounters {
    public int count;
    public int maxRetries;
    public long timestamp;

    public SessionCounters(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
