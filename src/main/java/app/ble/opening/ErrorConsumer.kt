/*
 * Logs each received error under the scanner's tag after casting it to Throwable.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class ErrorConsumer(val scanner: BleScanner) : Consumer<Any> {
    override fun accept(throwable: Any?) {
        BleLog.e(scanner.TAG, throwable as Throwable)
    }

}
