package com.jalveria.ito.core.tochange

import android.graphics.drawable.Drawable
import f.s.a.a.b
import f.s.a.a.c

class KoneProgressBarAnimationCallback internal constructor(
    private val animatedDrawable: c,
    private val bar: KoneProgressBar
) : b() {

    // Restarts the animation on the main thread
    override fun b(drawable: Drawable?) {
        bar.mainHandler.post {
            animatedDrawable.start()
        }
    }
}
