/*
 * Assembles OkHttp clients for the API services. Each createHttpClient call builds a new client
 * with its own connection pool. The authenticator and the force-update, session-check and
 * auth-header interceptors are added only when authentication is requested, while request copying
 * and logging are added to every client. Application interceptors run in the order they are added.
 */
package com.jalveria.ito.core.api

import android.content.Context
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.network.interceptor.AuthHeaderInterceptor
import com.jalveria.ito.core.network.interceptor.ForceUpdateInterceptor
import com.jalveria.ito.core.network.interceptor.RequestCopyInterceptor
import com.jalveria.ito.core.network.interceptor.SessionCheckInterceptor
import com.jalveria.ito.core.network.interceptor.TokenAuthenticator
import com.jalveria.ito.core.tochange.DeviceIdProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class HttpClientFactory(
    private val context: Context,
    private val deviceIdProvider: DeviceIdProvider,
    private val sessionStorage: SessionStorage
) {

    fun createHttpClient(withAuthentication: Boolean = true): OkHttpClient {
        val authenticator = TokenAuthenticator(sessionStorage)
        // getDeviceId() is called once for each built client, when that client is built.
        val authHeaderInterceptor = AuthHeaderInterceptor(deviceIdProvider.getDeviceId())
        val forceUpdateInterceptor = ForceUpdateInterceptor()
        val logging: HttpLoggingInterceptor =
            HttpLoggingInterceptor().apply {
                // NONE keeps the interceptor in the chain but makes it log nothing.
                this.level = HttpLoggingInterceptor.Level.NONE
            }
        return OkHttpClient.Builder()
            .apply {
                if (withAuthentication) {
                    // OkHttp calls the authenticator on a 401 response. Without authentication no
                    // authenticator is set, so a 401 reaches the caller unchanged.
                    authenticator(authenticator)
                    addInterceptor(forceUpdateInterceptor)
                    addInterceptor(SessionCheckInterceptor())
                    addInterceptor(authHeaderInterceptor)
                }
                addInterceptor(RequestCopyInterceptor(context))
                addInterceptor(logging)
                // Only the connect and read timeouts are raised; the write timeout keeps OkHttp's
                // default.
                connectTimeout(120, TimeUnit.SECONDS)
                readTimeout(120, TimeUnit.SECONDS)
            }
            .build()
    }

}
