/*
 * Receives the value of the delayed tap callable and only logs that no response came.
 */
package app.ble.access

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

class TimeoutConsumer<T>(private val state: OpenDoorState) : Consumer<T> {
    override fun accept(t: T) {
        BleLog.writer.warn(state.TAG, "There was no response, so the connection is terminated!")
    }
}
