/*
 * Counts in-flight work atomically for an Espresso idling resource; decrementing back to zero
 * notifies the registered callback, and isIdle reports a zero count.
 */
package com.telnolor.base.utilities.idlingResouces

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicInteger

class IdlingCounter(resourceName: String) {

    private val counter = AtomicInteger(0)
    private var callback: IdlingResource.ResourceCallback? = null

    fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    fun increment(): Int {
        return counter.getAndIncrement()
    }

    fun decrement() {
        val counterVal = counter.decrementAndGet()

        // Only the 1-to-0 step notifies; a decrement at 0 yields -1 and throws below.
        if (counterVal == 0) {
            callback?.onTransitionToIdle()
        }

        if (counterVal < 0) {
            throw IllegalArgumentException("Counter has been corrupted!")
        }
    }

    fun isIdle(): Boolean {
        return counter.get() == 0
    }
}
