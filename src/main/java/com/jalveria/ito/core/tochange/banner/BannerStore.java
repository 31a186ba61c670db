/*
 * Holds one SingleLiveEvent of UiEvent, created with the object and never replaced, so every
 * getStore caller receives the same event stream.
 */
package com.jalveria.ito.core.tochange.banner;

import com.telnolor.base.utilities.SingleLiveEvent;
import com.jalveria.ito.core.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class BannerStore {

    @NotNull
    private final SingleLiveEvent<UiEvent> store = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<UiEvent> getStore() {
        return store;
    }
}
