package app.ble.access

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.y.g

class TapErrorConsumer<T>(private val state: OpenDoorState) : g<T> {
    override fun accept(t: T) {
        BleLog.writer.error(state.TAG, t as Throwable)
    }
}
