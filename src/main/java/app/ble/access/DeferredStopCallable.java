/*
 * Callable that, each time it runs, calls notifyFinished on the OpenDoorState given at
 * construction and then returns Kotlin's Unit as its value.
 */
package app.ble.access;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeferredStopCallable<V> implements Callable {
    public final OpenDoorState owner;

    public DeferredStopCallable(OpenDoorState openDoorState) {
        this.owner = openDoorState;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.owner.notifyFinished();
        return Unit.INSTANCE;
    }
}
