package app.ble.access

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.y.g

/**
 * Logs errors of the auth source subscription.
 */
class AuthErrorConsumer<T>(private val state: OpenDoorState) : g<T> {
    override fun accept(t: T) {
        BleLog.writer.error(state.TAG, t as Throwable)
    }
}
