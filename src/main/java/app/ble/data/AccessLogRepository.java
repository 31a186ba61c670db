package app.ble.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import app.ble.repository.accesslog.dto.AccessLogSummary;

import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.AccessLogEntry;

import org.jetbrains.annotations.NotNull;

public interface AccessLogRepository {

    @NotNull
    Single<Long> insertAccessLog(@NotNull AccessLogEntry entry);

    @NotNull
    Completable deleteAccessLog(@NotNull AccessLogSummary summary);
}
