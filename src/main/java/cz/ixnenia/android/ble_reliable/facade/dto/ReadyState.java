/*
 * A DeviceReadiness subtype whose isReady always returns true; INSTANCE is a shared instance,
 * though the constructor stays public.
 */
package cz.ixnenia.android.ble_reliable.facade.dto;

import org.jetbrains.annotations.NotNull;

public final class ReadyState extends DeviceReadiness {
   @NotNull
   public static final ReadyState INSTANCE = new ReadyState();

   public ReadyState() {
      super();
   }

   @Override
   public boolean isReady() {
      return true;
   }
}
