package com.jalveria.ito.core.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceController {
    @Nullable
    Object start(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object stop(@NotNull Continuation<? super Unit> continuation);
}
