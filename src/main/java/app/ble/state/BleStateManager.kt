package app.ble.state

import cz.ixnenia.android.ble_reliable.facade.BleState
import io.reactivex.Observable

/** Reports whether BLE can be used: Bluetooth on, location permission granted and location services on. */
interface BleStateManager {
    fun observeState(): Observable<BleState>
}
