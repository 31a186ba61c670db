package com.telnolor.base.utilities.idlingResouces

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [func], ignoring the scope and discarding its result.
 */
internal class CoroutineContextProviderLaunchOnMainClosure(
    private val func: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored; exceptions from func propagate to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        func()
    }
}
