/*
 * Passes a device with state only when its mac equals the given address.
 */
package app.ble.opening

import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import io.reactivex.functions.Predicate

class AddressMatcher<T>( val address: String) : Predicate<DeviceWithState> {
    override fun test(it: DeviceWithState) : Boolean = it.mac == address
}
