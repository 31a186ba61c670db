/*
 * Keeps one SingleLiveEvent of key tag wizard container states, created with the holder and never
 * replaced, so every getState caller shares it.
 */
package com.jalveria.ito.core.access.keyTag.interactor;

import com.telnolor.base.utilities.SingleLiveEvent;
import com.jalveria.ito.core.access.keyTag.model.KeyTagWizardContainerState;

import org.jetbrains.annotations.NotNull;

public final class KeyTagWizardStateHolder {

    @NotNull
    private final SingleLiveEvent<KeyTagWizardContainerState> state = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<KeyTagWizardContainerState> getState() {
        return this.state;
    }
}
