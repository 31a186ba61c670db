/*
 * RxJava Action that logs a warning naming the device, its MAC and the current thread, then calls
 * onTimeout on the given GattCallback; no delay is set here.
 */
package app.ble.connection

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Action

class ConnectionTimeout(val callback: GattCallback) : Action {
    override fun run() {
        BleLog.writer.warning(callback.TAG, "Force closing BLE connection, because communication didn't start for 3 second, name: ${callback.abstractProcess.deviceName}, mac: ${callback.abstractProcess.mac}, thread: ${Thread.currentThread().name}")
        callback.onTimeout()
    }
}
