package app.ble.repository.device.dao;

import app.ble.repository.device.entity.LocationEntity;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

/**
 * Room DAO encapsulating location/key persistence.
 */
public interface LocationDao {
    Single<List<LocationEntity>> getAll();

    Maybe<LocationEntity> getForDevice(String address);

    Maybe<LocationEntity> get(String location);

    void saveLocation(String location, byte[] keyId, byte[] pubKey);

    void saveLocation(LocationEntity location);

    void delete(String location);
}
