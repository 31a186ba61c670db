package app.ble.event;

import android.bluetooth.le.ScanResult;

import org.jetbrains.annotations.NotNull;

public interface ScanFilter {
    @NotNull
    io.reactivex.m<String> scanResults();

    boolean matches(@NotNull ScanResult result);
}
