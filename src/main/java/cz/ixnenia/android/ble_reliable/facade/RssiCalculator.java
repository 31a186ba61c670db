package cz.ixnenia.android.ble_reliable.facade;

import org.jetbrains.annotations.NotNull;

public final class RssiCalculator {
   @NotNull
   public static final RssiCalculator INSTANCE;

   // Returns -90 for a range narrower than 20, otherwise minRssi plus half of the clamped range.
   public final int computeMidpointRssi(int minRssi, int maxRssi) {
      int maxRssiDefault = -65;
      int minRssiDefault = -120;
      // The 20 cut-off tests this raw span, before either bound is clamped.
      int rssi = maxRssi - minRssi;
      // Example: (-100, -50) gives -100 + (-65 - -100) / 2 = -100 + 17 = -83, with integer
      // division truncating toward zero.
      return rssi < 20 ? -90 : minRssi + (Math.min(maxRssi, maxRssiDefault) - Math.max(minRssi, minRssiDefault)) / 2;
   }

   static {
      RssiCalculator instance = new RssiCalculator();
      INSTANCE = instance;
   }
}
