/*
 * Immutable holder for a nullable value; a null value stands for empty.
 */
package app.ble.event;

import org.jetbrains.annotations.Nullable;

public final class Optional<T> {
    public final T value;

    public Optional(@Nullable T value) {
        this.value = value;
    }
}
