/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.ble.event;

public interface SessionMarker {
}
