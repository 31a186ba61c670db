/*
 * Declares the holder that BleOpeningManager builds from the device-state snapshots, the algorithm
 * manager and the opening data tracker, without keeping a reference.
 */
package app.ble.opening

import app.ble.event.SessionMarker as OpeningDataManager
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.Observable

class OpeningDevicesHolder(latestDevices: Observable<List<DeviceWithState>>,
                           bleAlgorithmManager: IBleAlgorithmManager,
                           openingDataManager: OpeningDataManager)
