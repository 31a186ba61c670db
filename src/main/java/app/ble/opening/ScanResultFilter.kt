/*
 * Keeps only scan results that the scanner's validityHandler matches.
 */
package app.ble.opening

import android.bluetooth.le.ScanResult
import io.reactivex.functions.Predicate

class ScanResultFilter<T>(val scanner: BleScanner) : Predicate<ScanResult> {
    override fun test(t: ScanResult): Boolean = scanner.validityHandler.matches(t)
}
