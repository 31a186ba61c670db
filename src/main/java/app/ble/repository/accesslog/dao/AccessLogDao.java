package app.ble.repository.accesslog.dao;

/**
 * Room DAO definition for access log persistence.
 */
public interface AccessLogDao {
}
