/*
 * A suspend function object, run in a given scope, that waits one second longer than the timeout,
 * then asks the service whether the WebSocket has timed out and, if it has, closes it with a
 * custom code. The scope argument is not used.
 */
package com.jalveria.ito.core.elevator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.core.Logger
import okhttp3.WebSocket

internal class LiftStateTrackingServiceResetTimeoutClosure2(
    private val service: LiftStateTrackingService,
    private val timeoutInSeconds: Int,
    private val webSocket: WebSocket?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, timeoutInSeconds = 10 waits (10 + 1) * 1000 = 11000 ms.
        delay(((timeoutInSeconds + 1) * 1000).toLong())
        val timeoutOccurred = service.hasWebSocketTimedOut()
        Logger.log("checking lift state timeout $timeoutOccurred")
        // The logged value comes from a separate earlier call, so this check can disagree with it;
        // a null webSocket makes the close below do nothing.
        if (service.hasWebSocketTimedOut()) {
            Logger.log("resetTimeoutJob closing webSocket due to timeout. webSocket = [$webSocket]")
            // Custom close code marking a lift state timeout
            webSocket?.close(4545, timeoutInSeconds.toString())
        }
    }
}
