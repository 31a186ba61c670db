package app.ble.data;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface LocationRepository {

    @NotNull
    Completable saveLocation(@NotNull String location, @NotNull byte[] keyId, @NotNull byte[] authId);

    @NotNull
    Completable updateMinRssi(@NotNull String address, int minRssi);

    @NotNull
    Completable updateMaxRssi(@NotNull String address, int maxRssi);
}
