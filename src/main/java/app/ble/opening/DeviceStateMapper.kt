/*
 * For each device, looks up the credential for its location in the host's device repository and
 * returns it paired with the device as a SingleSource, ready for a flat-mapping operator.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DeviceStateMapper<T, R>(val host : BleOpeningManager) : Function<DeviceRecord, SingleSource<Pair<DeviceRecord, CredentialRecord>>> {
    override fun apply(device: DeviceRecord) : SingleSource<Pair<DeviceRecord , CredentialRecord>> {
        return host.getDeviceRepository().getLocation(device.location).map(DevicePairMapper<Any, Any>(device)).toSingle()
    }
}
