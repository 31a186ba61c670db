package app.ble.repository.device;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord;

public interface DeviceStore {

    @NotNull
    Completable saveLocation(
            @NotNull String location,
            @NotNull byte[] keyId,
            @NotNull byte[] authId
    );

    @NotNull
    Completable deleteDevice(@NotNull String mac);

    @NotNull
    Observable<List<CredentialRecord>> getAllDevices();

    @NotNull
    Maybe<CredentialRecord> findDevice(@NotNull String mac);

    @NotNull
    Completable saveLocation(@NotNull CredentialRecord credential);

    @NotNull
    Maybe<CredentialRecord> observeDevice(@NotNull String mac);
}
