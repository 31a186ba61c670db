/*
 * Stores and removes access-log records through the DAO, translating the shared access-log DTOs
 * into database entities. Each operation is wrapped in an Rx type, so the DAO call runs only when
 * the result is subscribed, on whatever scheduler the caller chooses.
 */
package app.accesslog

import app.ble.repository.accesslog.dao.AccessLogDao
import app.ble.repository.accesslog.dto.AccessLogSummary
import app.ble.repository.accesslog.entity.AccessLog
import app.ble.repository.accesslog.entity.AccessLogEvent
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry
import io.reactivex.Completable
import io.reactivex.Single

internal class AccessLogRepositoryImpl(
    private val dao: AccessLogDao
) : AccessLogStore {
    override fun insertAccessLog(accessLog: AccessLogEntry): Single<Long> = Single.fromCallable {
        // The DTO and entity use different field names: rowId becomes accessLogId, closedTime
        // becomes connectionTime, and opened becomes success. The Single emits the Long that the
        // DAO returns.
        dao.insertAccessLog(
            AccessLog().apply {
                accessLogId = accessLog.rowId
                mac = accessLog.mac
                deviceName = accessLog.deviceName
                startOpeningTime = accessLog.startOpeningTime
                endOpeningTime = accessLog.endOpeningTime
                scannedTime = accessLog.scannedTime
                connectionTime = accessLog.closedTime
                success = accessLog.opened
                state = accessLog.state
                openingType = accessLog.openingType
            }
        )
    }


    override fun deleteAccessLog(accessLogEvent: AccessLogSummary): Completable = Completable.fromCallable {
        dao.deleteAccessLog(
            AccessLogEvent().apply {
                accessLogId = accessLogEvent.accessLogId
                // The event id is always set to zero here; only the log id, time and state come
                // from the summary.
                accessLogEventId = 0
                time = accessLogEvent.time
                state = accessLogEvent.state
            }
        )
    }
}
