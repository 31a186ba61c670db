/*
 * Shared Callable singleton that creates a new empty HashSet on each call, so no set is reused.
 */
package app.ble.proximity;

import java.util.HashSet;
import java.util.concurrent.Callable;

public final class HashSetFactory<V> implements Callable {
    public static final HashSetFactory instance = new HashSetFactory<>();

    @Override // java.util.concurrent.Callable
    public Object call() {
        return new HashSet<>();
    }
}
