/*
 * Error handler for a location lookup: it casts the value to Throwable, logs the disconnect and
 * marks the owning DoorSession closed.
 */
package app.ble.connection

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class DisconnectOnUnknownLocation<in T>(val manager: LocationRequestLambda) : Consumer<Any> {
    override fun accept(t: Any?) {
        with(t as Throwable) {
            BleLog.log(manager.manager.tag, "Unknown location, disconnect.")
            manager.manager.isClosed = true
        }
    }
}
