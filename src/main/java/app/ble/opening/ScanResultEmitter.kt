/*
 * Copies each raw scan result's address and RSSI into a ScanResult2 and publishes it on the
 * scanner's rssiSubject.
 */
package app.ble.opening

import android.bluetooth.le.ScanResult
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import io.reactivex.functions.Consumer

class ScanResultEmitter<T>(val scanner:BleScanner) : Consumer<ScanResult> {
    override fun accept(scanResult: ScanResult) {

        val result2 = ScanResult2(scanResult.device.address, scanResult.rssi)

        scanner.rssiSubject.onNext(result2)
    }
}
