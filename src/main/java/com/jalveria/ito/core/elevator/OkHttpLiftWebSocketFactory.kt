/*
 * Opens the lift-state WebSocket through the injected OkHttpClient; every socket event goes to the
 * listener that is passed in.
 */
package com.jalveria.ito.core.elevator

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkHttpLiftWebSocketFactory(private val okHttpClient: OkHttpClient) : LiftWebSocketFactory {

    override fun execute(listener: WebSocketListener): WebSocket {
        val url = "https://service.example/api/v2.2/app/"
        val request = Request.Builder()
            .url(System.getProperty("backend.url")?.let { url.replaceFirst("https://service.example", it) } ?: url).build()
        return okHttpClient.newWebSocket(request, listener)
    }
}
