/*
 * Keeps the latest OpeningData emitted by the given stream, replacing it on every emission and
 * logging stream errors.
 */
package app.access.log

import app.ble.event.SessionMarker
import app.opening.data.OpeningData
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class OpeningDataTracker(accessLogObservable: Observable<AccessLogEntry>, openingDataObservable: Observable<OpeningData>) : SessionMarker {
    private val TAG = OpeningDataTracker::class.java.simpleName
    /**
     * Null until openingDataObservable first emits; written on whichever thread that stream
     * delivers on.
     */
    private var latestOpeningData: OpeningData? = null

    init {
        openingDataObservable.subscribe(Consumer {
            latestOpeningData = it
        }, Consumer {
            BleLog.error(TAG, it)
        })
    }
}
