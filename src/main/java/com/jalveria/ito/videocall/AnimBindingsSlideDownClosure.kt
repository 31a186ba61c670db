/*
 * A callback that sets the given animation-active flag to false each time it is invoked.
 */
package com.jalveria.ito.videocall

import androidx.databinding.ObservableBoolean

private class AnimBindingsSlideDownClosure(private val animationActiveProperty: ObservableBoolean) : () -> Unit {
    override fun invoke() {
        animationActiveProperty.set(false)
    }
}
