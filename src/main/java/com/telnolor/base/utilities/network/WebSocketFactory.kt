package com.telnolor.base.utilities.network

import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** Opens a web socket that reports to [listener]. */
interface WebSocketFactory {
    fun create(listener: WebSocketListener): WebSocket
}
