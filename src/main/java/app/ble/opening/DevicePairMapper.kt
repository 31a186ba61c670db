/*
 * Pairs the device given at construction with each credential record, so later steps receive both
 * the device and its credential.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.functions.Function

class DevicePairMapper<T, R>(val device : DeviceRecord) : Function<CredentialRecord, Pair<DeviceRecord, CredentialRecord>> {
    override fun apply(it: CredentialRecord) : Pair<DeviceRecord , CredentialRecord> = device to it
}
