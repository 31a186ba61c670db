package app.ble.access

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

/**
 * Logs errors of the auth source subscription.
 */
class AuthErrorConsumer<T>(private val state: OpenDoorState) : Consumer<T> {
    /**
     * Only used as an error consumer, so t is a Throwable; any other type makes this cast throw.
     */
    override fun accept(t: T) {
        BleLog.writer.error(state.TAG, t as Throwable)
    }
}
