/*
 * Records one opening session per pending log: onOpeningLogged starts a new AccessLogEntry with an
 * empty event list, onStateReported appends timestamped state summaries, and onStateChanged
 * finalizes the entry. Finalizing is deferred. A Completable pushed onto the caller's subject
 * inserts the entry, stamps the returned id on every collected summary, and passes each summary to
 * deleteAccessLog. Only when that Completable completes is the pending log cleared. The
 * PendingAccessLog object is the mutable state shared by all three callbacks.
 */
package app.access.log

import app.ble.data.AccessLogRepository
import app.ble.event.StateListener
import app.ble.repository.accesslog.dto.AccessLogSummary
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.util.Date

class AccessLogWriter(private val facade: AccessLogRepository,
                      private val accessLogSubject: Subject<AccessLogEntry>) : StateListener {
    override fun onStateChanged(pendingAccessLog: AccessLogManager.PendingAccessLog,
                                state: State,
                                opened: Boolean,
                                publishSubject: Subject<Completable>) {
        // The list is captured here, so the deferred Completable works on these summaries even if
        // pendingEvents is replaced before it runs.
        val pendingEvents = pendingAccessLog.pendingEvents
        val accessLog = pendingAccessLog.accessLog
        val now = Date()
        pendingEvents.add(AccessLogSummary().apply {
            time = Date()
            this.state = state
        })
        // With no entry, meaning no onOpeningLogged since the last completed write, only the
        // summary is kept and nothing is published.
        accessLog?.apply {
            this.state = state
            this.opened = opened
            endOpeningTime = now
            scannedTime = pendingAccessLog.createdAt
            closedTime = pendingAccessLog.updatedAt
            accessLogSubject.onNext(this)
            // Nothing is written at this point; the insert and the summary processing run only
            // when whoever receives this Completable subscribes to it.
            publishSubject.onNext(facade.insertAccessLog(this)
                    .flatMapObservable({ id ->
                        pendingEvents.forEach { it.accessLogId = id }
                        Observable.fromIterable(pendingEvents)
                    })
                    .flatMapCompletable({ pendingEvent ->
                        facade.deleteAccessLog(pendingEvent)
                    }).doOnComplete {
                        pendingAccessLog.accessLog = null
                        pendingAccessLog.pendingEvents = mutableListOf()
                    })
        }
    }

    override fun onOpeningLogged(pendingAccessLog: AccessLogManager.PendingAccessLog, mac: String, openingType: OpeningType, name: String) {
        pendingAccessLog.accessLog = AccessLogEntry().apply {
            this.mac = mac
            startOpeningTime = Date()
            this.openingType = openingType
            deviceName = name
        }
        pendingAccessLog.pendingEvents = mutableListOf()
    }

    override fun onStateReported(pendingAccessLog: AccessLogManager.PendingAccessLog, state: State) {
        val pendingEvents = pendingAccessLog.pendingEvents
        pendingEvents.add(AccessLogSummary().apply {
            this.state = state
            time = Date()
        })
    }

}
