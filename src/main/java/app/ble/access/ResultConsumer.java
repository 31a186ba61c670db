package app.ble.access;

import java.util.NoSuchElementException;

import app.ble.event.Optional;
import io.reactivex.functions.Consumer;
import proto.lock.internal.core.v1.message.request.OpenDoorRequest;

public final class ResultConsumer<T> implements Consumer {
    public final OpenDoorState owner;

    public ResultConsumer(OpenDoorState openDoorState) {
        this.owner = openDoorState;
    }

    @Override
    public void accept(Object input) {
        Object value = ((Optional) input).value;
        if (value != null) {
            if (value == null) {
                throw new NoSuchElementException("Optional is null");
            }
            this.owner.sendRequest(new OpenDoorRequest(null, (String) value, null));
            return;
        }
        this.owner.resultListener.onResult(OpenDoorState.AccessResult.CANCELLED);
        OpenDoorState openDoorState = this.owner;
        openDoorState.encrypted = true;
        openDoorState.notifyFinished();
    }
}
