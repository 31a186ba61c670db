package com.jalveria.ito.videocall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the accept button again after a short delay
internal class FragmentIncomingCallViewModelLoadClosure(
    private val model: FragmentIncomingCallViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * If the invoking scope is cancelled during the 500 ms wait, acceptVisible is left unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        model.acceptVisible.set(true)
    }
}
