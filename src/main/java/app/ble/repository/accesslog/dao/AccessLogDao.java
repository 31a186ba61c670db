package app.ble.repository.accesslog.dao;

import app.ble.repository.accesslog.entity.AccessLog;
import app.ble.repository.accesslog.entity.AccessLogEvent;

/**
 * Room DAO definition for access log persistence.
 */
public interface AccessLogDao {
    long insertAccessLog(AccessLog accessLog);

    /** Stores an event of an access log (AccessLogWriter passes each pending event of a saved log through it). */
    void deleteAccessLog(AccessLogEvent event);
}
