package cz.ixnenia.android.ble_reliable.facade;

import io.reactivex.m;

import org.jetbrains.annotations.NotNull;

public interface ScanController {
   @NotNull
   m<ScanningState> observeScanningState();

   void startScan();

   void stopScan();
}
