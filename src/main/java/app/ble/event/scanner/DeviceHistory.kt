package app.ble.event.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import io.reactivex.Observable

/**
 * The BLE scan for door readers: every advertisement seen while subscribed. The RSSI threshold and the
 * activation are the app's settings; each reader's own RSSI limits are kept with the device further on.
 */
class DeviceHistory {

    fun scan(rssiThreshold: Int, isActivated: Boolean): Observable<ScanResult> = Observable.create { emitter ->
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) = emitter.onNext(result)

            override fun onBatchScanResults(results: MutableList<ScanResult>) = results.forEach { emitter.onNext(it) }

            override fun onScanFailed(errorCode: Int) = emitter.onError(IllegalStateException("BLE scan failed: $errorCode"))
        }
        scanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback)
        emitter.setCancellable { scanner.stopScan(callback) }
    }
}
