/*
 * Suspend function object that waits one second, obtains a screenshot through the manager, then
 * rejects the call for do-not-disturb mode.
 */
package com.jalveria.ito.videocall.sip

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SipManagerScheduleScreenshotAndRejectCallAfterwardsClosure2(
    private val manager: SipManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(TimeUnit.SECONDS.toMillis(1))
        // If the coroutine is cancelled during the delay, neither the screenshot nor the rejection
        // runs.
        manager.obtainScreenshot()
        manager.rejectCallDueToDoNotDisturbMode()
    }
}
