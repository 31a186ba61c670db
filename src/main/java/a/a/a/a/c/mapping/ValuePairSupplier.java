/*
 * Holds one Kotlin Pair and returns that same Pair from every call, acting as a Callable value
 * source.
 */
package a.a.a.a.c.mapping;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class ValuePairSupplier<V> implements Callable {
    public final Pair pair;

    public ValuePairSupplier(Pair pair) {
        this.pair = pair;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return this.pair;
    }
}
