/*
 * Registers connected devices by MAC with their GATT and a CommandType, counts them per type, and
 * sends get-info or open-door commands; also covers pairing state and disconnecting.
 */
package app.ble.event;

import android.bluetooth.BluetoothGatt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BleCommandSender {
    void addConnectedDevice(@NotNull String mac, @NotNull BluetoothGatt gatt, @NotNull CommandType flag);

    void disconnect();

    boolean isPairing(@NotNull String mac);

    void onPaired(@NotNull String mac);

    int countConnected(@Nullable CommandType flag);

    void sendGetInfo(@NotNull String mac);

    void sendOpenDoor(@NotNull String mac);

    enum CommandType {
        GET_INFO,
        OPEN_DOOR,
        PAIR_DOOR
    }
}
