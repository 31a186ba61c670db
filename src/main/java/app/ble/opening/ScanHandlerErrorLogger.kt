/*
 * Logs errors from the scan pipeline as exceptions under the scanner's TAG.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class ScanHandlerErrorLogger<T>(val scanner: BleScanner) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        BleLog.exception(scanner.TAG, t)
    }
}
