/*
 * Suspend function object that waits 500 milliseconds, then asks the manager for a screenshot with
 * the flag set to true.
 */
package com.jalveria.ito.videocall.sip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SipManagerTakePictureOfMissedCallClosure2(
    private val manager: SipManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        manager.obtainScreenshot(true)
    }
}
