package app.ble.api;

import ble.advertising.DeviceAdvPair;

import org.jetbrains.annotations.NotNull;

public interface OnStatusListener {
    void onStatus(int status, @NotNull DeviceAdvPair device);
}
