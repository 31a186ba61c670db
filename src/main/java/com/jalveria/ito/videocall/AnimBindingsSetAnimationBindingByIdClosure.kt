/*
 * A callback object whose invocation does nothing.
 */
package com.jalveria.ito.videocall

private object AnimBindingsSetAnimationBindingByIdClosure : () -> Unit {
    override fun invoke() {}
}
