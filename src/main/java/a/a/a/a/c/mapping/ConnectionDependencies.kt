/*
 * Holds the DeviceInfo passed in as bleSettings and exposes it as deviceInfo; the other
 * constructor arguments are plain parameters and are not stored.
 */
package a.a.a.a.c.mapping

import android.content.Context
import app.ble.api.BleConnector
import app.ble.event.BleCommandSender
import app.ble.event.disposal.DisposeBag
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.ScanResult2
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import io.reactivex.subjects.Subject

class ConnectionDependencies(
		context: Context,
		deviceFacade: DeviceRepository,
		nearByDevices: Subject<DeviceWithState>,
		bleConnectionHolder: BleCommandSender,
		rssiSubject: Subject<ScanResult2>,
		bleSettings: DeviceInfo,
		disposeBag: DisposeBag,
		bleTimeoutedDeviceHolderR: BleConnector
) {
    /**
     * The same DeviceInfo instance that was passed as bleSettings; it is the only state this class
     * keeps.
     */
    val deviceInfo: DeviceInfo = bleSettings

}
