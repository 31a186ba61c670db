/*
 * Handles an Optional string for a DoorSession: a present value is sent as the second argument of
 * a DoorOpenRequest, an empty one cancels the session.
 */
package app.ble.connection;

import java.util.NoSuchElementException;

import app.ble.event.Optional;
import app.ble.request.DoorOpenRequest;
import io.reactivex.functions.Consumer;

public final class ConnectionFailureHandler<T> implements Consumer {
    public final DoorSession owner;

    public ConnectionFailureHandler(DoorSession doorSession) {
        this.owner = doorSession;
    }

    @Override
    public void accept(Object input) {
        Object pin = ((Optional) input).value;
        if (pin != null) {
            if (pin == null) {
                throw new NoSuchElementException("Optional is null");
            }
            this.owner.send(new DoorOpenRequest(null, (String) pin, null, null));
            return;
        }
        // Empty path: CANCELLED reaches the status listener first, then the session is marked
        // responded and notifyTimeout runs.
        this.owner.statusListener.onStatus(DoorSession.AccessResult.CANCELLED);
        DoorSession doorSession = this.owner;
        doorSession.setResponded(true);
        doorSession.notifyTimeout();
    }
}
