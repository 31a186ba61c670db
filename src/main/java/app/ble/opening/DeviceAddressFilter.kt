/*
 * Passes only devices whose mac the holder's deviceScanner reports as pairing.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import io.reactivex.functions.Predicate

class DeviceAddressFilter<T>(val holder : BleOpeningManager) : Predicate<DeviceWithState> {
    override fun test(it : DeviceWithState) : Boolean  = holder.deviceScanner.isPairing(it.mac)
}
