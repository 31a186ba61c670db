package com.telnolor.base.utilities.idlingResouces

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [func] in the given scope, discarding its result.
 */
internal class CoroutineContextProviderLaunchOnIOClosure(
    private val func: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope becomes func's receiver; exceptions from func propagate to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        func(scope)
    }
}
