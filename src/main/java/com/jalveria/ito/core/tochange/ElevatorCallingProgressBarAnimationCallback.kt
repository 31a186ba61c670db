package com.jalveria.ito.core.tochange

import android.graphics.drawable.Drawable
import f.s.a.a.b
import f.s.a.a.c

class ElevatorCallingProgressBarAnimationCallback internal constructor(
    private val animatedDrawable: c,
    private val bar: ElevatorCallingProgressBar
) : b() {

    // Restarts the animation on the main thread
    override fun b(drawable: Drawable?) {
        bar.mainHandler.post {
            animatedDrawable.start()
        }
    }
}
