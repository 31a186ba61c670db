package app.ble.opening

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import io.reactivex.Completable
import io.reactivex.functions.Consumer

class ModeDispatcher<T>(val host: BleOpeningManager,
                        val deviceInfo: DeviceWithState,
                        val emitter : Completable) : Consumer<Pair<DeviceRecord, CredentialRecord>> {
    override fun accept(t: Pair<DeviceRecord, CredentialRecord>) {
        val (device , credential) = t

        when(deviceInfo.protocolVersion) {
            BleProtocolVersion.V2 -> host.tapController.open(
                device.mac,
                device.name,
                deviceInfo.getDeviceConfiguration(),
                emitter,
                credential)

            BleProtocolVersion.V3 -> host.connectionController.open(
                device.mac,
                device.name,
                credential,
                deviceInfo.getDeviceConfiguration(),
                true,
                emitter,
                null)
        }
    }

}
