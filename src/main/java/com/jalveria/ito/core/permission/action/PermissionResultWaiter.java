/*
 * Declares one coroutine-style step that works out the next permission state and reports
 * completion through the Continuation.
 */
package com.jalveria.ito.core.permission.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PermissionResultWaiter {

    @Nullable
    Object determineNextState(@NotNull Continuation<? super Unit> continuation);

}
