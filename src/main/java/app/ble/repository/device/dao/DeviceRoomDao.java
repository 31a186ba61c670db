package app.ble.repository.device.dao;

/**
 * Room DAO definition for devices.
 */
public interface DeviceRoomDao {
}
