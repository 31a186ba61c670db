/*
 * Callbacks keyed by device MAC address: log an opening with its type and reason, report device
 * errors, found and lost devices, and update a device's State, with or without an extra flag.
 */
package app.ble.event;

import cz.ixnenia.android.ble_reliable.facade.dto.State;
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType;

import org.jetbrains.annotations.NotNull;

public interface AccessLogListener {
    void logOpening(@NotNull String mac, @NotNull OpeningType openingType, @NotNull String reason);

    void onDeviceError(@NotNull String macAddress);

    void onDeviceFound(@NotNull String macAddress);

    void onDeviceLost(@NotNull String macAddress);

    void updateState(@NotNull String mac, @NotNull State state);

    void updateStateWithFlag(@NotNull String mac, @NotNull State state, boolean flag);
}
