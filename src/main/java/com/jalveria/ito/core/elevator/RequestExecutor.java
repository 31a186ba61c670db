/*
 * Runs an OkHttp Request and returns its non-null Response directly.
 */
package com.jalveria.ito.core.elevator;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface RequestExecutor {
    @NotNull
    Response execute(@NotNull Request request);
}
