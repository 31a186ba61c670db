/*
 * Adds Authorization, smartphoneId and Accept headers to outgoing requests while AuthManager
 * reports a session, and otherwise passes the request through untouched. AuthManager is looked up
 * from Koin on every request.
 */
package com.jalveria.ito.core.network.interceptor

import com.jalveria.ito.core.network.auth.AuthManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.get

class AuthHeaderInterceptor(private val deviceId: String) : Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authManager = get<AuthManager>()
        val requestBuilder = if (authManager.isAuthenticated()) {
            // The token is fetched per request, so each call carries whatever token AuthManager
            // currently holds.
            val token = authManager.getToken()
            request.addAuthHeaders(token, deviceId)
        } else {
            request
        }
        return chain.proceed(requestBuilder)
    }

    private fun Request.addAuthHeaders(token: String, smartphoneId: String): Request =
        with(newBuilder()) {
            addHeader("Authorization", token)
            addHeader("smartphoneId", smartphoneId)
            addHeader("Accept", "application/json")
            method(this@addAuthHeaders.method, this@addAuthHeaders.body)
        }.build()
}
