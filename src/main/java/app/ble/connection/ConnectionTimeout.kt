package app.ble.connection

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Action

class ConnectionTimeout(val callback: GattCallback) : Action {
    override fun run() {
        BleLog.writer.warning(callback.tag, "Force closing BLE connection, because communication didn't start for 3 second, name: ${callback.connection.deviceName}, mac: ${callback.connection.mac}, thread: ${Thread.currentThread().name}")
        callback.disconnect()
    }
}
