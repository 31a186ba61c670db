/*
 * Progress bar whose indeterminate drawable is an animated vector that plays in a loop. At
 * construction it loads the drawable and registers a callback. At each animation end, that
 * callback posts a restart through this bar's main-thread handler.
 */
package com.jalveria.ito.core.tochange

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ProgressBar
import com.jalveria.ito.core.R
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class ElevatorCallingProgressBar(context: Context?, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    /**
     * Built on first access, which is the callback's first post, not at construction.
     */
    val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        initIndeterminateDrawable()
    }

    private fun initIndeterminateDrawable() {
        context?.let {
            indeterminateDrawable = AnimatedVectorDrawableCompat.create(it,
                R.drawable.elevator_calling_progress
            )
            val indeterminateDrawable = indeterminateDrawable
            // The type check skips registration when the drawable read back is not the compat
            // type, for example when create returned null.
            if (indeterminateDrawable is AnimatedVectorDrawableCompat) {
                indeterminateDrawable.registerAnimationCallback(ElevatorCallingProgressBarAnimationCallback(indeterminateDrawable, this))
            }
        }
    }
}
