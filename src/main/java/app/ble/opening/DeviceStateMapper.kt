package app.ble.opening

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DeviceStateMapper<T, R>(val host : BleOpeningManager) : Function<DeviceRecord, SingleSource<Pair<DeviceRecord, CredentialRecord>>> {
    override fun apply(device: DeviceRecord) : SingleSource<Pair<DeviceRecord , CredentialRecord>> {
        return host.deviceRepository.findCredential(device.location).e(DevicePairMapper<Any, Any>(device))
    }
}
