package app.ble.repository.device;

import io.reactivex.Completable;
import io.reactivex.i_2;
import io.reactivex.m;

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
    m<List<CredentialRecord>> getAllDevices();

    @NotNull
    i_2<CredentialRecord> findDevice(@NotNull String mac);

    @NotNull
    Completable saveLocation(@NotNull CredentialRecord credential);

    @NotNull
    i_2<CredentialRecord> observeDevice(@NotNull String mac);
}
