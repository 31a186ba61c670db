/*
 * A callback object; invoking it has no effect.
 */
package com.jalveria.ito.videocall

private object AnimBindingsSetAnimationBindingClosure : () -> Unit {
    override fun invoke() {}
}
