/*
 * Declares a sink for text and named byte ranges, and holds a single-instance holder class that
 * loads when the interface initializes.
 */
package com.jalveria.ito.core.interactors.output;

import org.jetbrains.annotations.NotNull;

public interface OutputChannel {
    // Initializes InstanceHolder together with the interface
    boolean initialized = initialize();

    /**
     * The local is never read; touching INSTANCE is what forces InstanceHolder to load.
     */
    static boolean initialize() {
        InstanceHolder holder = InstanceHolder.INSTANCE;
        return true;
    }

    final class InstanceHolder {
        static final InstanceHolder INSTANCE = new InstanceHolder();

        private InstanceHolder() {
            super();
        }
    }

    void writeBytes(@NotNull String name, @NotNull byte[] data, int offset, int length);

    void writeText(@NotNull String text);
}
