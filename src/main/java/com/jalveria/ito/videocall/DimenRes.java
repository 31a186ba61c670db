/*
 * Holds a single public int resource id constant in a final class.
 */
package com.jalveria.ito.videocall;

public final class DimenRes {
    public static final int colorOverlay = 2131099681;

    public DimenRes() {
    }
}
