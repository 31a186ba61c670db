/*
 * RxJava error consumer that logs each throwable at error level, tagged with the simple class name
 * of GattCallback.ConnectDelayHolder.
 */
package app.ble.connection

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class ObserverErrorLogger(val holder: GattCallback.ConnectDelayHolder): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        BleLog.writer.error(GattCallback.ConnectDelayHolder::class.java.simpleName, e)
    }
}
