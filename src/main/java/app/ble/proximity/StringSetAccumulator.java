/*
 * Stateless shared BiConsumer that adds each string name to the given HashSet; the set drops
 * duplicates.
 */
package app.ble.proximity;

import java.util.HashSet;

import io.reactivex.functions.BiConsumer;

public final class StringSetAccumulator<T1, T2> implements BiConsumer {
    public static final StringSetAccumulator instance = new StringSetAccumulator<>();

    @Override
    public void accept(Object set, Object name) {
        ((HashSet) set).add((String) name);
    }
}
