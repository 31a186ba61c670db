/*
 * Starts opening a device by the path its protocol version needs, using the device and credential
 * pair it receives.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.shared.constant.ProtocolVersion
import io.reactivex.Completable
import io.reactivex.functions.Consumer

class ModeDispatcher<T>(val host: BleOpeningManager,
                        val deviceInfo: DeviceWithState,
                        val emitter : Completable) : Consumer<Pair<DeviceRecord, CredentialRecord>> {
    override fun accept(t: Pair<DeviceRecord, CredentialRecord>) {
        val (device , credential) = t

        // V1 goes to tapController.openDoor and V2_RELIABLE to connectionController.onDeviceReady,
        // both getting the address, name, configuration, credential and the emitter Completable; a
        // version other than these two makes no call.
        when(deviceInfo.protocolVersion) {
            ProtocolVersion.V1 -> host.tapController.openDoor(
                device.address,
                device.name,
                deviceInfo.deviceConfiguration,
                emitter,
                credential)

            ProtocolVersion.V2_RELIABLE -> host.connectionController.onDeviceReady(
                device.address,
                device.name,
                credential,
                deviceInfo.deviceConfiguration,
                true,
                emitter,
                null)
        }
    }

}
