/*
 * Owns one final SingleLiveEvent of NavigationEvent that observers reach through the getter, so
 * every caller shares that same instance.
 */
package com.jalveria.ito.core.tochange;

import com.telnolor.base.utilities.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public final class ListenerHolder {

    @NotNull
    private final SingleLiveEvent<NavigationEvent> listeners = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<NavigationEvent> getListeners() {
        return this.listeners;
    }
}
