/*
 * Pairs one fixed DeviceRecord with each location it receives, so a found location travels on
 * together with its device.
 */
package a.a.a.a.c.mapping

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.functions.Function

class DeviceLocationPairer(val device: DeviceRecord) : Function<CredentialRecord, Pair<DeviceRecord, CredentialRecord?>> {
    override fun apply(location: CredentialRecord): Pair<DeviceRecord, CredentialRecord?> {
        return Pair(device, location)
    }
}
