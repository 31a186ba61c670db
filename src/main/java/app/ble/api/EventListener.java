/*
 * Receives an event as type and data strings, plus two boolean flags.
 */
package app.ble.api;

import org.jetbrains.annotations.NotNull;

public interface EventListener {
    void onEvent(@NotNull String eventType, @NotNull String eventData, boolean includeTime, boolean relogin);
}
