/*
 * Decides, when the lift-state socket opens, whether to keep it: if the updater's awaitDelay time
 * has already passed, the socket is closed at once; otherwise the service starts its ping timer
 * for this socket.
 */
package com.jalveria.ito.core.elevator

import kotlinx.coroutines.CoroutineScope
import logging.core.Logger
import okhttp3.WebSocket

internal class LiftStateTrackingServiceLiftStateWebSocketListenerOnOpenClosure(
        private val listener: LiftStateTrackingService.LiftStateWebSocketListener,
        private val webSocket: WebSocket) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timeout = listener.service.liftStateUpdater.awaitDelay()
        // A timestamp in the past means the tracking window is over
        if (timeout != null && timeout < System.currentTimeMillis()) {
            Logger.debug("onOpen() closing Websocket due to timeout. webSocket = [$webSocket]")
            webSocket.close(4545, "")
        } else {
            // A null awaitDelay also lands here, so an unset time keeps the socket open.
            listener.service.startPingTimer(webSocket, 45)
        }
    }
}
