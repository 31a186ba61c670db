/*
 * Declares one suspend operation that clears all call log entries and resumes with Unit.
 */
package com.jalveria.ito.core.interactors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallLogCleaner {
    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);
}
