package com.jalveria.ito.core.elevator

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkHttpLiftWebSocketFactory(private val okHttpClient: OkHttpClient) : WebSocketFactory {

    override fun create(listener: WebSocketListener): WebSocket {
        val request = Request.Builder().url("https://service.example/api/v2.2/app/").build()
        return okHttpClient.newWebSocket(request, listener)
    }
}
