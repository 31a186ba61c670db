package app.ble.access

import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Consumer

/**
 * Handles a failed location lookup after a get info response.
 */
class UnknownLocationConsumer<T>(private val callback: LocationLookupAction) : Consumer<T> {
    /**
     * A failed lookup ends the request without reporting any AccessResult to resultListener.
     */
    override fun accept(t: T) {
        BleLog.writer.info(callback.state.TAG, "Unknown location, disconnect.")
        callback.state.encrypted = true
    }
}
