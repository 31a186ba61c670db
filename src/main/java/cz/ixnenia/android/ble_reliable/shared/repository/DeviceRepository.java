package cz.ixnenia.android.ble_reliable.shared.repository;

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.CredentialRecord;
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord;

import io.reactivex.i_2;
import io.reactivex.m;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DeviceRepository {
   @NotNull
   m<List<DeviceRecord>> getDevices();

   @NotNull
   io.reactivex.a_2 insertDevice(@NotNull DeviceRecord device);

   @NotNull
   m<List<CredentialRecord>> getLocations();

   @NotNull
   i_2<CredentialRecord> observeLocation(@NotNull String location);

   @NotNull
   io.reactivex.a_2 insertLocation(@NotNull CredentialRecord location);

   @NotNull
   i_2<CredentialRecord> getLocation(@NotNull String location);

   @NotNull
   i_2<DeviceRecord> getDevice(@NotNull String address);

   @NotNull
   io.reactivex.a_2 deleteDevice(@NotNull String address);
}
