/*
 * Holds three public integer constants, 0, 2 and 21, for reuse.
 */
package com.jalveria.ito.core;

public class BindingConstants {
    public static final int defaultValue = 0;
    public static final int secondValue = 2;
    public static final int maxValue = 21;
}
