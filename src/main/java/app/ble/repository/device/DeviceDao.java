package app.ble.repository.device;

import io.reactivex.Completable;
import io.reactivex.i_2;
import io.reactivex.m;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord;

public interface DeviceDao {

    @NotNull
    m<List<DeviceRecord>> getAllDevices();

    @NotNull
    i_2<DeviceRecord> observeDevice(@NotNull String address);

    @NotNull
    Completable insertDevice(@NotNull DeviceRecord device);

    @NotNull
    Completable updateMinRssi(@NotNull String address, int minRssi);

    @NotNull
    Completable updateMaxRssi(@NotNull String address, int maxRssi);
}
