/*
 * Declares a constructor that takes a context, a device repository, a nearby-device subject, a
 * command sender and a dispose bag, but stores none of them and has no members.
 */
package app.ble.connect

import io.reactivex.subjects.Subject
import android.content.Context

import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository

import app.ble.event.BleCommandSender
import app.ble.event.disposal.DisposeBag

class ConnectorFactory(
    context: Context, deviceFacade: DeviceRepository, nearByDevices: Subject<DeviceWithState>,
    bleConnectionHolder: BleCommandSender, disposeBag: DisposeBag
) {
}
