/*
 * Callbacks tied to a pending access log: an opening logged with command, opening type and MAC; a
 * State change with a stagnant flag and a Subject of Completables; and a reported State.
 */
package app.ble.event;

import cz.ixnenia.android.ble_reliable.facade.dto.State;
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType;

import app.access.log.AccessLogManager;

import org.jetbrains.annotations.NotNull;

public interface StateListener {
    void onOpeningLogged(@NotNull AccessLogManager.PendingAccessLog pending, @NotNull String command, @NotNull OpeningType reason, @NotNull String mac);

    void onStateChanged(@NotNull AccessLogManager.PendingAccessLog pending, @NotNull State state, boolean stagnant, @NotNull io.reactivex.subjects.Subject<io.reactivex.Completable> subject);

    void onStateReported(@NotNull AccessLogManager.PendingAccessLog pending, @NotNull State state);
}
