/*
 * Handles one incoming text message from the lift-state socket: it resets the service's ping
 * timer, parses the text with the listener's Gson into a LiftCall.LiftStateModel, then passes the
 * model to the notification handler before the listener's own update handling.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.data.entities.LiftCall
import kotlinx.coroutines.CoroutineScope
import logging.core.Logger
import okhttp3.WebSocket

/**
 * Incoming messages from server.
 */
internal class LiftStateTrackingServiceLiftStateWebSocketListenerOnMessageClosure(
        private val listener: LiftStateTrackingService.LiftStateWebSocketListener,
        private val webSocket: WebSocket,
        private val text: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service = listener.service

        //In any case, reset ping timer, to keep socket alive
        service.resetPingTimer(webSocket)
        try {
            val liftStateModel = listener.gson.fromJson(text, LiftCall.LiftStateModel::class.java)
            Logger.debug(liftStateModel.toString())

            service.liftCallStateNotificationHandler.onLiftStateReceived(liftStateModel)
            listener.handleLiftStateUpdate(liftStateModel, webSocket)

        } catch (e: Exception) {
            // Any parse or handler exception lands here and is recorded, as empty text when it has
            // no message.
            service.trackReasonMessage(e.message ?: "")
            Logger.error(e.message.toString())
        }
    }
}
