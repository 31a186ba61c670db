/*
 * Error consumer that casts the value to Throwable and logs it under the DoorSession's tag.
 */
package app.ble.connection

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class ErrorLogConsumer<in T>(val manager: DoorSession) : Consumer<Any> {
    override fun accept(t: Any?) {
        with(t as Throwable) {
            BleLog.logError(manager.tag, this)
        }
    }
}
