/*
 * A read-only view of one device: activation and shown flags, RSSI threshold settings, a non-null
 * address and version, and a check against a location string.
 */
package cz.ixnenia.android.ble_reliable.facade;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfo {
   boolean isActivated();

   boolean isDynamicRssiThreshold();

   int getRssiThreshold();

   boolean isShown();

   @NotNull
   String getAddress();

   @NotNull
   String getVersion();

   boolean matchesLocation(@NotNull String location);
}
