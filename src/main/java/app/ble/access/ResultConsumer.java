/*
 * Consumes an Optional string for an OpenDoorState: a present value starts an open-door request,
 * an empty one cancels the flow.
 */
package app.ble.access;

import java.util.NoSuchElementException;

import app.ble.event.Optional;
import io.reactivex.functions.Consumer;
import app.ble.request2.OpenDoorRequest;

public final class ResultConsumer<T> implements Consumer {
    public final OpenDoorState owner;

    public ResultConsumer(OpenDoorState openDoorState) {
        this.owner = openDoorState;
    }

    @Override
    public void accept(Object input) {
        Object value = ((Optional) input).value;
        // A present value becomes the second argument of a new OpenDoorRequest; the return skips
        // the cancel path.
        if (value != null) {
            if (value == null) {
                throw new NoSuchElementException("Optional is null");
            }
            this.owner.sendRequest(new OpenDoorRequest(null, (String) value, null));
            return;
        }
        // Empty Optional: CANCELLED goes to the result listener, then the state is marked
        // encrypted and notifyFinished runs.
        this.owner.getResultListener().onResult(OpenDoorState.AccessResult.CANCELLED);
        OpenDoorState openDoorState = this.owner;
        openDoorState.setEncrypted(true);
        openDoorState.notifyFinished();
    }
}
