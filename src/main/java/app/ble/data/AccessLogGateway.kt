/*
 * Exposes the access log store through the AccessLogRepository interface by passing each insert
 * and delete call unchanged to the wrapped AccessLogStore.
 */
package app.ble.data

import app.accesslog.AccessLogStore
import app.ble.repository.accesslog.dto.AccessLogSummary
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry

/**
 * Wrapper providing access to the underlying [AccessLogStore].
 *
 * @property repository [AccessLogStore]
 */
class AccessLogGateway(accessLogRepository: AccessLogStore) : AccessLogRepository{
    /**
     * Only a reference to the store is kept; the gateway holds no state of its own.
     */
    private val repository = accessLogRepository
    override fun insertAccessLog(accessLog: AccessLogEntry) = repository.insertAccessLog(accessLog)
    override fun deleteAccessLog(accessLogEvent: AccessLogSummary) = repository.deleteAccessLog(accessLogEvent)
}
