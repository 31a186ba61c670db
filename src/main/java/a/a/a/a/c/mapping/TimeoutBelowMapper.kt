/*
 * Lowers the device's stored minimum RSSI when the current reading falls below it, and otherwise
 * passes the pair on unchanged.
 */
package a.a.a.a.c.mapping

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.functions.Function

class TimeoutBelowMapper(val context: TimeoutCheckContext) : Function<
        Pair<DeviceRecord, CredentialRecord?>,
        io.reactivex.Maybe<Pair<DeviceRecord, CredentialRecord?>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(pair: Pair<DeviceRecord, CredentialRecord?>): io.reactivex.Maybe<Pair<DeviceRecord, CredentialRecord?>> {
        // A reading of -90 against a stored minimum of -80 triggers updateMinRssi, and the pair
        // follows once the update completes; an equal reading does not. A failed update emits no
        // pair, and the error reaches onStatus's error handler.
        return if (context.rssi < pair.first.minRssi) {
            context.outer.deviceFacadeInternal.updateMinRssi(context.address, context.rssi)
                    .toSingle(ValuePairSupplier<Pair<DeviceRecord, CredentialRecord?>>(pair))
                    .toMaybe() as io.reactivex.Maybe<Pair<DeviceRecord, CredentialRecord?>>
        } else {
            // RSSI is not below the stored minimum, nothing to update
            io.reactivex.Maybe.just(pair)
        }
    }
}
