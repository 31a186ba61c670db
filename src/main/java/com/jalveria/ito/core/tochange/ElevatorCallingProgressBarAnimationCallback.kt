/*
 * Animation callback that keeps an animated vector looping by starting it again each time it ends.
 */
package com.jalveria.ito.core.tochange

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class ElevatorCallingProgressBarAnimationCallback internal constructor(
    private val animatedDrawable: AnimatedVectorDrawableCompat,
    private val bar: ElevatorCallingProgressBar
) : Animatable2Compat.AnimationCallback() {

    // Restarts the animation on the main thread
    override fun onAnimationEnd(drawable: Drawable?) {
        // Posting defers the restart to the main looper rather than calling start from inside the
        // end callback itself.
        bar.mainHandler.post {
            animatedDrawable.start()
        }
    }
}
