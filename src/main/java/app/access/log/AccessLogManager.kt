/*
 * Tracks one pending access-log record per device MAC and routes opening and state events for that
 * device to a writer. onDeviceLost creates the record, onDeviceFound drops it, and events for a
 * MAC with no record are ignored. The save-access-logs preference picks the writer:
 * AccessLogWriter when it emits true, the no-op writer when it emits false. Each Completable
 * pushed into completableSubject, by this class or by a writer, is subscribed on the io scheduler.
 */
package app.access.log

import app.ble.event.AccessLogListener
import app.ble.event.StateListener
import app.ble.proximity.AccessLogSettings
import app.ble.data.AccessLogRepository
import app.ble.repository.accesslog.dto.AccessLogSummary
import cz.ixnenia.android.ble_reliable.facade.BleLog
import cz.ixnenia.android.ble_reliable.facade.dto.State
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Date
import java.util.HashMap

class AccessLogManager(
    accessLogFacadeInternal: AccessLogRepository,
    accessLogSubject: Subject<AccessLogEntry>,
    accessLogPreferences: AccessLogSettings
) : AccessLogListener {
    private val accessLogWriter = AccessLogWriter(
        accessLogFacadeInternal,
        accessLogSubject
    )
    private val noOpWriter = NoOpAccessLogWriter()
    /**
     * Starts as the real writer, so events reach AccessLogWriter until the preference first emits
     * false.
     */
    private var activeWriter: StateListener = accessLogWriter

    private val completableSubject: PublishSubject<Completable> = PublishSubject.create<Completable>()
    private val pendingLogs: MutableMap<String, PendingAccessLog> = HashMap()
    private val tag = AccessLogManager::class.java.simpleName

    init {
        // flatMapCompletable subscribes each queued Completable on io; errors that reach this
        // subscriber are logged through BleLog.
        completableSubject
            .flatMapCompletable { it.subscribeOn(Schedulers.io()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ }, { BleLog.logError(tag, it) })
        // Writes or discards access logs depending on the saved preference
        accessLogPreferences.observeSaveAccessLogs()
            .subscribeOn(Schedulers.io())
            .subscribe({
                activeWriter = if (it) {
                    accessLogWriter
                } else {
                    noOpWriter
                }
            }, { BleLog.logError(tag, it) })
    }

    override fun onDeviceFound(mac: String) {
        // The removal is queued and runs later on the io scheduler, not on the caller's thread.
        completableSubject.onNext(Completable.fromCallable {
            pendingLogs.remove(mac)
        })
    }

    override fun onDeviceLost(mac: String) {
        PendingAccessLog().let {
            it.createdAt = Date()
            // An existing record for the MAC is kept, so a repeated loss does not reset its
            // createdAt.
            synchronized(pendingLogs) {
                if (pendingLogs[mac] == null) {
                    pendingLogs[mac] = it
                }
            }
        }
    }

    override fun onDeviceError(mac: String) {
        // If the MAC has no record, nothing is updated.
        pendingLogs[mac]?.updatedAt = Date()
    }

    override fun logOpening(mac: String, openingType: OpeningType, name: String) {
        pendingLogs[mac]?.let {
            activeWriter.onOpeningLogged(it, mac, openingType, name)
        }
    }

    override fun updateState(mac: String, state: State) {
        pendingLogs[mac]?.let {
            activeWriter.onStateReported(it, state)
        }
    }

    override fun updateStateWithFlag(mac: String, state: State, flag: Boolean) {
        pendingLogs[mac]?.let {
            // The subject is passed on so the writer can queue its own asynchronous work on io.
            activeWriter.onStateChanged(it, state, flag, completableSubject)
        }
    }

    /**
     * onDeviceLost sets createdAt before the instance is stored; this class never sets accessLog
     * or pendingEvents itself.
     */
    class PendingAccessLog {
        lateinit var createdAt: Date
        var updatedAt: Date? = null
        var accessLog: AccessLogEntry? = null
        var pendingEvents = mutableListOf<AccessLogSummary>()
    }
}
