/*
 * Supplies coroutine contexts from lazily resolved dispatchers; ioContext is open, so a subclass
 * may return a different context.
 */
package com.telnolor.base.utilities.idlingResouces

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {

    private val ioDispatcher = lazy {
        Dispatchers.IO
    }

    private val mainDispatcher = lazy {
        Dispatchers.Main
    }

    open val ioContext: CoroutineContext
        get() = ioDispatcher.value
}
