/*
 * Suspend-style contract to work out the service's next state or defer key tag activation, each
 * finishing with Unit.
 */
package com.jalveria.ito.core.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceController {
    @Nullable
    Object determineNextState(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object onActivateKeyTagLater(@NotNull Continuation<? super Unit> continuation);
}
