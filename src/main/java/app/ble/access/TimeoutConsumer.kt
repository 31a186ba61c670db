package app.ble.access

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.y.g

class TimeoutConsumer<T>(private val state: OpenDoorState) : g<T> {
    override fun accept(t: T) {
        BleLog.writer.warn(state.TAG, "There was no response, so the connection is terminated!")
    }
}
