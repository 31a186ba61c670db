package com.telnolor.base.utilities.idlingResouces

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [func], ignoring the scope, and returns its result.
 */
internal class CoroutineContextProviderAsyncOnMainClosure<T>(
    private val func: suspend () -> T
) : suspend (CoroutineScope) -> T {

    /**
     * The scope is unused; func runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope): T {
        return func()
    }
}
