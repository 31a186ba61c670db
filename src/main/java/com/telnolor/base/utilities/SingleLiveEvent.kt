package com.telnolor.base.utilities

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value it is set to only once, for events such as navigation or a
 * message: an observer that starts observing later does not get the old event again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /** Sends the event without a value (Unit: the callers' events are SingleLiveEvent<Unit>, whose observers take a non-null Unit). */
    @MainThread
    @Suppress("UNCHECKED_CAST")
    fun call() {
        value = Unit as T
    }
}
