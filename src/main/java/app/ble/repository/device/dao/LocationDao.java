package app.ble.repository.device.dao;

/**
 * Room DAO encapsulating location/key persistence.
 */
public interface LocationDao {
}
