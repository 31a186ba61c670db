/*
 * Fades a view out and runs cleanup when the fade ends. fadeView builds an alpha animation down to
 * full transparency, shows the view, and passes the animation to startAnimation. The end listener
 * then clears the flag and hides both the view and its visibility property.
 */
package com.jalveria.ito.videocall

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

object AnimBindings {

    /**
     * Invokes the callback only when the ended animation is non-null.
     */
    class AnimationEndListener internal constructor(private val function: (() -> Unit)?) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            if (animation != null) {
                this.function?.invoke()
            }
        }
    }


    fun startAnimation(view: View,
                       animation: Animation,
                       startAnimation: Boolean,
                       function: (() -> Unit)?) {
        // When false, any running animation is cleared without a listener, so the callback never
        // runs.
        if (!startAnimation) {
            view.clearAnimation()
            return
        }
        animation.setAnimationListener(AnimationEndListener(function))
        view.startAnimation(animation)
    }


    @JvmStatic
    fun fadeView(view: View,
                        animationProperty: ObservableBoolean?,
                        visibilityProperty: ObservableInt?,
                        duration: Int?,
                        fromAlpha: Float?) {
        // A null or false flag skips the fade.
        if (animationProperty == null || animationProperty.get() == false) {
            return
        }
        val animation = AlphaAnimation(fromAlpha ?: 1.0f, 0.0f)
        // Missing values default to 500 ms and, above, a starting alpha of 1.0.
        animation.duration = duration?.toLong() ?: 500
        view.visibility = View.VISIBLE
        visibilityProperty?.set(View.VISIBLE)
        startAnimation(view, animation, true) {
            animationProperty.set(false)
            view.visibility = View.INVISIBLE
            visibilityProperty?.set(View.INVISIBLE)
        }
    }
}
