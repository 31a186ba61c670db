/*
 * A callback object whose invoke body is empty.
 */
package com.jalveria.ito.videocall

private object AnimBindingsSetAnimationClosure : () -> Unit {
    override fun invoke() {}
}
