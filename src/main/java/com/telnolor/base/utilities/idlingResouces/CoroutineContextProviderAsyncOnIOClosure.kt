package com.telnolor.base.utilities.idlingResouces

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [func] in the given scope and returns its result.
 */
internal class CoroutineContextProviderAsyncOnIOClosure<T>(
    private val func: suspend CoroutineScope.() -> T
) : suspend (CoroutineScope) -> T {

    /**
     * The scope becomes func's receiver, so func can launch child coroutines in it.
     */
    override suspend fun invoke(scope: CoroutineScope): T {
        return func(scope)
    }
}
