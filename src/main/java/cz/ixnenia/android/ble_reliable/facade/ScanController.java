/*
 * Starts and stops scanning, and exposes an Observable stream of ScanningState values that callers
 * can follow.
 */
package cz.ixnenia.android.ble_reliable.facade;

import io.reactivex.Observable;
import org.jetbrains.annotations.NotNull;

public interface ScanController {
   @NotNull
   Observable<ScanningState> observeScanningState();

   void startScan();

   void stopScan();
}
