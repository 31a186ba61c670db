package app.ble.repository.device.dao;

import app.ble.repository.device.entity.DeviceEntity;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

/**
 * Room DAO definition for devices.
 */
public interface DeviceRoomDao {
    Single<List<DeviceEntity>> getAllWithLocation();

    Maybe<DeviceEntity> getDevice(String address);

    void insertDevice(DeviceEntity device);

    void updateMinRssi(String address, int minRssi);

    void updateMaxRssi(String address, int maxRssi);
}
