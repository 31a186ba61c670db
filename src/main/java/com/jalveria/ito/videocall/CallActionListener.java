/*
 * A callback with one no-argument method, so a lambda can implement it.
 */
package com.jalveria.ito.videocall;

public interface CallActionListener {
 void onAction();
}
