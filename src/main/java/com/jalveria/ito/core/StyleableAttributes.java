/*
 * Holds a one-element attribute id array and the index zero into it.
 */
package com.jalveria.ito.core;

public final class StyleableAttributes {
    public static final int defaultIndex = 0;

    // Styleable Attributes
    public static final int[] attributeIds = {
            2130969102
    };

}
