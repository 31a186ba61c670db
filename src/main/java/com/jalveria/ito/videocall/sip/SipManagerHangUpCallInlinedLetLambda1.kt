/*
 * Suspend function object that passes its captured call to the manager's markCallEnded when
 * invoked.
 */
package com.jalveria.ito.videocall.sip

import com.jalveria.ito.videocall.Call
import kotlinx.coroutines.CoroutineScope

class SipManagerHangUpCallInlinedLetLambda1(
    private val call: Call,
    private val manager: SipManager,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        manager.markCallEnded(call)
    }
}
