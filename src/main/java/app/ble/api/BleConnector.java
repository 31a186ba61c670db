/*
 * Contract for connecting to or disconnecting from a BLE device by MAC address, with a serial and
 * a minimum QUICK, WEAK or STRONG security level.
 */
package app.ble.api;

import org.jetbrains.annotations.NotNull;

public interface BleConnector {

    enum SecurityLevel {
        QUICK, WEAK, STRONG
    }

    boolean canConnect(@NotNull String macAddress, short serial);

    void connect(@NotNull String macAddress, short serial, @NotNull SecurityLevel minSecurityLevel);

    void disconnect(@NotNull String macAddress);
}
