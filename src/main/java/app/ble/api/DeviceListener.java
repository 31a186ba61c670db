/*
 * Callback for a ready device, passing its MAC and name, an optional credential, its
 * configuration, a boolean flag, an optional Completable and an optional Short algorithm result.
 */
package app.ble.api;

import cz.ixnenia.android.ble_reliable.facade.dto.DeviceConfiguration;
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeviceListener {
    void onDeviceReady(@NotNull String macAddress, @NotNull String deviceName, @Nullable CredentialRecord credential, @NotNull DeviceConfiguration config, boolean flag, @Nullable io.reactivex.Completable completable, @Nullable Short algorithmResult);
}
