/*
 * Raises the device's stored maximum RSSI when the current reading exceeds it, and otherwise
 * passes the pair on unchanged.
 */
package a.a.a.a.c.mapping

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.functions.Function

class TimeoutAboveMapper(val context: TimeoutCheckContext) : Function<
        Pair<DeviceRecord, CredentialRecord?>,
        io.reactivex.Maybe<Pair<DeviceRecord, CredentialRecord?>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(pair: Pair<DeviceRecord, CredentialRecord?>): io.reactivex.Maybe<Pair<DeviceRecord, CredentialRecord?>> {
        // A reading of -50 against a stored maximum of -60 triggers updateMaxRssi, and the pair
        // follows once the update completes; an equal reading does not. A failed update emits no
        // pair, and the error reaches onStatus's error handler.
        return if (context.rssi > pair.first.maxRssi) {
            context.outer.deviceFacadeInternal.updateMaxRssi(context.address, context.rssi)
                    .toSingle(PairSupplier<Pair<DeviceRecord, CredentialRecord?>>(pair))
                    .toMaybe() as io.reactivex.Maybe<Pair<DeviceRecord, CredentialRecord?>>
        } else {
            // RSSI is not above the stored maximum, nothing to update
            io.reactivex.Maybe.just(pair)
        }
    }
}
