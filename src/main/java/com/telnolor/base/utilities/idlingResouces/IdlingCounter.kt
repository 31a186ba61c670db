package com.telnolor.base.utilities.idlingResouces

import f.q.a.a_2
import java.util.concurrent.atomic.AtomicInteger

class IdlingCounter(resourceName: String) {

    private val counter = AtomicInteger(0)
    private var callback: a_2? = null

    fun increment(): Int {
        return counter.getAndIncrement()
    }

    fun decrement() {
        val counterVal = counter.decrementAndGet()

        if (counterVal == 0) {
            callback?.a()
        }

        if (counterVal < 0) {
            throw IllegalArgumentException("Counter has been corrupted!")
        }
    }

    fun isIdle(): Boolean {
        return counter.get() == 0
    }
}
