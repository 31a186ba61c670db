/*
 * Consumer that, on each Long it receives, asks the given BluetoothGatt connection to read the
 * remote device's signal strength (RSSI).
 */
package app.ble.connection;

import android.bluetooth.BluetoothGatt;

import io.reactivex.functions.Consumer;

public final class RssiReader<T> implements Consumer {
    public final BluetoothGatt gatt;

    public RssiReader(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @Override
    public void accept(Object o) {
        Long l = (Long) o;
        this.gatt.readRemoteRssi();
    }
}
