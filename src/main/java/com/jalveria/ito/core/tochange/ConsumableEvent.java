/*
 * Wraps a value for one-time handling: getContentIfNotHandled returns it once and null afterwards,
 * while peekContent always returns it.
 */
package com.jalveria.ito.core.tochange;

import org.jetbrains.annotations.Nullable;

public class ConsumableEvent<T> {
    private boolean handled;
    private final T content;

    @Nullable
    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public final T peekContent() {
        return content;
    }

    public ConsumableEvent(T content) {
        this.content = content;
    }
}
