package app.ble.repository.accesslog.dao;

import app.ble.repository.accesslog.entity.AccessLog;
import app.ble.repository.accesslog.entity.AccessLogEvent;

/**
 * Room DAO definition for access log persistence.
 */
public interface AccessLogDao {
    long insertAccessLog(AccessLog accessLog);

    /** Deletes the access log of the event, with all its events. */
    void deleteAccessLog(AccessLogEvent event);
}
