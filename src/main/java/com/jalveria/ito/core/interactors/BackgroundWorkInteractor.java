/*
 * Declares suspend operations to start and stop background work; each resumes with Unit, so
 * callers learn only that the call finished.
 */
package com.jalveria.ito.core.interactors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BackgroundWorkInteractor {
    @Nullable
    Object startWork(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object stopWork(@NotNull Continuation<? super Unit> continuation);
}
