/*
 * Exposes scan results as an Observable of strings and tests whether a ScanResult matches.
 */
package app.ble.event;

import android.bluetooth.le.ScanResult;

import org.jetbrains.annotations.NotNull;

public interface ScanFilter {
    @NotNull
    io.reactivex.Observable<String> scanResults();

    boolean matches(@NotNull ScanResult result);
}
