/*
 * Receives an integer status together with the BLE device it concerns.
 */
package app.ble.api;

import ble.advertising.BleDeviceR;

import org.jetbrains.annotations.NotNull;

public interface OnStatusListener {
    void onStatus(int status, @NotNull BleDeviceR device);
}
