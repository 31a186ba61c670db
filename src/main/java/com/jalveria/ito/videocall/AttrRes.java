/*
 * Holds a single public int constant for an attribute resource.
 */
package com.jalveria.ito.videocall;

public final class AttrRes {
    public static final int actionBarStyle = 2130772011;

    public AttrRes() {
    }
}
