/*
 * Translates each Bluetooth readiness state it receives into a scanning state on the scanner.
 * Every not-ready state stops the scanner's scheduler and publishes the matching ScanningState.
 * READY starts the scheduler and publishes ACTIVE, and values matching none of the five states are
 * ignored.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.BleState
import cz.ixnenia.android.ble_reliable.facade.ScanningState
import io.reactivex.functions.Consumer

class BleStateConsumer(val scanner: BleScanner) : Consumer<Any> {
    override fun accept(bleState: Any?) {
        // Matching is by equality, so an argument that is not one of these BleState values,
        // including null, falls to the empty else branch and changes nothing.
        when (bleState) {
            BleState.BLUETOOTH_NOT_AVAILABLE -> {
                BleLog.i(scanner.TAG, "BleState.BLUETOOTH_NOT_AVAILABLE")
                scanner.stopScheduler()
                scanner.scanningState.onNext(ScanningState.TURNED_OFF)
            }
            BleState.LOCATION_PERMISSION_NOT_GRANTED -> {
                BleLog.i(scanner.TAG, "BleState.LOCATION_PERMISSION_NOT_GRANTED")
                scanner.stopScheduler()
                scanner.scanningState.onNext(ScanningState.MISSING_LOCATION_PERMISSION)
            }
            BleState.BLUETOOTH_NOT_ENABLED -> {
                BleLog.i(scanner.TAG, "BleState.BLUETOOTH_NOT_ENABLED")
                scanner.stopScheduler()
                scanner.scanningState.onNext(ScanningState.BLUETOOTH_TURNED_OFF)
            }
            BleState.LOCATION_SERVICES_NOT_ENABLED -> {
                BleLog.i(scanner.TAG, "BleState.LOCATION_SERVICES_NOT_ENABLED")
                scanner.stopScheduler()
                scanner.scanningState.onNext(ScanningState.LOCATION_TURNED_OFF)
            }
            // Only this branch starts the scheduler.
            BleState.READY -> {
                BleLog.d(scanner.TAG, "BleState.READY")
                scanner.startScheduler()
                scanner.scanningState.onNext(ScanningState.ACTIVE)
            }
            else -> {
            }

        }
    }

}
