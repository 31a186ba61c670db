/*
 * Two fixed integer ids, named as primary and secondary colour resources.
 */
package com.jalveria.ito.core;

// Resource ids
public final class ColorResources {
    public static final int primaryColorRes = 2131099775;
    public static final int secondaryColorRes = 2131099883;
}
