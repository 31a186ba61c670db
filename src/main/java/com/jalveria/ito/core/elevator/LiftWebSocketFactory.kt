package com.jalveria.ito.core.elevator

import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Opens the WebSocket on which the backend pushes the state of the current lift call.
 */
interface LiftWebSocketFactory {

    fun execute(listener: WebSocketListener): WebSocket
}
