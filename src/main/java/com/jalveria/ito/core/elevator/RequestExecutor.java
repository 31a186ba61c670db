package com.jalveria.ito.core.elevator;

import okhttp3.g0;
import okhttp3.h0;

import org.jetbrains.annotations.NotNull;

public interface RequestExecutor {
    @NotNull
    g0 execute(@NotNull h0 request);
}
