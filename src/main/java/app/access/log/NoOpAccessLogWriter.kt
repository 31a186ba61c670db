/*
 * Implements StateListener with empty bodies, so opening, state-change and state-report events are
 * dropped. AccessLogManager switches to it when saving access logs is turned off, and it leaves
 * the pending record and the Completable subject untouched.
 */
package app.access.log

import app.ble.event.StateListener
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType
import io.reactivex.Completable
import io.reactivex.subjects.Subject

class NoOpAccessLogWriter : StateListener {
    override fun onOpeningLogged(
        pendingAccessLog: AccessLogManager.PendingAccessLog,
        mac: String,
        openingType: OpeningType,
        name: String
    ) {
    }

    override fun onStateChanged(
        pendingAccessLog: AccessLogManager.PendingAccessLog,
        state: State,
        flag: Boolean,
        publishSubject: Subject<Completable>
    ) {
    }

    override fun onStateReported(pendingAccessLog: AccessLogManager.PendingAccessLog, state: State) {
    }
}
