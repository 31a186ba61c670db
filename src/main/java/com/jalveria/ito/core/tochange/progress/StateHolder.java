/*
 * Holds one SingleLiveEvent of ProgressEvent, created with the object and never replaced, so every
 * getState caller receives that same instance.
 */
package com.jalveria.ito.core.tochange.progress;

import com.telnolor.base.utilities.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    @NotNull
    private final SingleLiveEvent<ProgressEvent> state = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<ProgressEvent> getState() {
        return state;
    }
}
