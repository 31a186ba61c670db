/*
 * Declares the contract callers use for BLE opening: streams of device state, Bluetooth readiness
 * and MAC values, the device and access-log repositories, a scan controller, and a call to start
 * opening.
 */
package cz.ixnenia.android.ble_reliable.facade

import android.content.Context
import app.ble.opening.BleOpeningManager
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.RepositoryConnectionListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
interface BleFacade {

    companion object Factory {
        /**
         * Returns a BleOpeningManager built from the context and settings, so callers depend only
         * on this interface.
         */
        fun create(context: Context, bleSettings: DeviceInfo): BleFacade {
            return BleOpeningManager(context, bleSettings)
        }
    }

    fun observeDeviceState(): Observable<DeviceWithState>
    fun observeBleState(): Observable<BleState>
    fun getDeviceRepository(): DeviceRepository
    fun getAccessLogRepository(): RepositoryConnectionListener

    fun observeMac(): Observable<String>

    fun getScanResult(): ScanController

    /**
     * The Single reports one StartOpeningResult: started, already opening, or terminated.
     */
    fun startOpening(mac: String, action: Completable): Single<StartOpeningResult>

}
