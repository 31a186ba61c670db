/*
 * A reactive contract for device records and location CredentialRecords. Lists come as Observable
 * streams, single lookups as Maybe, which completes empty when nothing is found, and inserts and
 * deletion as Completable.
 */
package cz.ixnenia.android.ble_reliable.shared.repository;

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord;
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DeviceRepository {
   @NotNull
   Observable<List<DeviceRecord>> getDevices();

   @NotNull
   io.reactivex.Completable insertDevice(@NotNull DeviceRecord device);

   @NotNull
   Observable<List<CredentialRecord>> getLocations();

   /**
    * This has the same signature as getLocation; the contract alone does not say how the two
    * differ.
    */
   @NotNull
   Maybe<CredentialRecord> observeLocation(@NotNull String location);

   @NotNull
   io.reactivex.Completable insertLocation(@NotNull CredentialRecord location);

   @NotNull
   Maybe<CredentialRecord> getLocation(@NotNull String location);

   @NotNull
   Maybe<DeviceRecord> getDevice(@NotNull String address);

   /**
    * Takes the same address key as getDevice.
    */
   @NotNull
   io.reactivex.Completable deleteDevice(@NotNull String address);
}
