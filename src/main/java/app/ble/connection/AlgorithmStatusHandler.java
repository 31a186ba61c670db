/*
 * Maps algorithm events for a DoorSession by ordinal: ordinal 0 emits Unit on the session's
 * tapSubject, while ordinals 1 and 2 each report a prevented opening to the status listener and
 * restart the ready timer.
 */
package app.ble.connection;

import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class AlgorithmStatusHandler<T> implements Consumer {
    public final DoorSession owner;

    public AlgorithmStatusHandler(DoorSession doorSession) {
        this.owner = doorSession;
    }

    @Override
    public void accept(Object input) {
        IBleAlgorithmManager.AlgorithmEvent status = (IBleAlgorithmManager.AlgorithmEvent) input;
        // A null event does nothing, and an ordinal above 2 matches no branch, so it is ignored
        // too.
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal == 0) {
                this.owner.tapSubject.onNext(Unit.INSTANCE);
            } else if (ordinal != 1) {
                if (ordinal == 2) {
                    DoorSession doorSession = this.owner;
                    // Ordinal 2 reports that the phone is not moving; the status goes out before
                    // the timer restarts.
                    doorSession.statusListener.onStatus(DoorSession.AccessResult.ALGORITHM_PREVENTED_NOT_MOVING);
                    doorSession.startReadyTimer();
                }
            } else {
                DoorSession doorSession2 = this.owner;
                // Ordinal 1 reports not approaching, then restarts the ready timer as in the
                // ordinal 2 case.
                doorSession2.statusListener.onStatus(DoorSession.AccessResult.ALGORITHM_PREVENTED_NOT_APPROACHING);
                doorSession2.startReadyTimer();
            }
        }
    }
}
