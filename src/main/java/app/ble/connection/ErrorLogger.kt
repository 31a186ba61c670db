/*
 * RxJava error consumer that logs each throwable at error level under the callback's TAG.
 */
package app.ble.connection

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class ErrorLogger(val callback: GattCallback) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        BleLog.writer.error(callback.TAG, e)
    }
}
