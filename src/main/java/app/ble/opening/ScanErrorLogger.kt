/*
 * Logs a throwable as an exception under the opening manager's TAG.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class ScanErrorLogger<T>(val host : BleOpeningManager) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        BleLog.exception(host.TAG , it)
    }
}
