/*
 * Pairs a known device record with the location found for it, so the device lookup can emit both
 * as one value.
 */
package app.ble.connect

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord as LocationRecord
import io.reactivex.functions.Function

class LocationPairMapper(private val device: DeviceRecord) : Function<LocationRecord, Pair<DeviceRecord, LocationRecord?>> {

    override fun apply(location: LocationRecord): Pair<DeviceRecord, LocationRecord?> {
        return Pair(device, location)
    }

}
