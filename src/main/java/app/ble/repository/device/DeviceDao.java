package app.ble.repository.device;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord;

public interface DeviceDao {

    @NotNull
    Observable<List<DeviceRecord>> getAllDevices();

    @NotNull
    Maybe<DeviceRecord> observeDevice(@NotNull String address);

    @NotNull
    Completable insertDevice(@NotNull DeviceRecord device);

    @NotNull
    Completable updateMinRssi(@NotNull String address, int minRssi);

    @NotNull
    Completable updateMaxRssi(@NotNull String address, int maxRssi);
}
