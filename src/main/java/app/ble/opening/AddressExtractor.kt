/*
 * Returns a scan result's device address cast to R, used as the per-device groupBy key.
 */
package app.ble.opening

import android.bluetooth.le.ScanResult
import io.reactivex.functions.Function

class AddressExtractor<T, R> : Function<ScanResult, R> {
    override fun apply(t: ScanResult): R  = t.device.address as R
    companion object {
        val instance: AddressExtractor<Any, Any> = AddressExtractor()
    }
}
