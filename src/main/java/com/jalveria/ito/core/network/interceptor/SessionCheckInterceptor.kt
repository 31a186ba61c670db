/*
 * Before forwarding each request, asks AuthManager to refresh the session and log out if it has
 * expired; the request passes on unchanged.
 */
package com.jalveria.ito.core.network.interceptor

import com.jalveria.ito.core.network.auth.AuthManager
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.get

class SessionCheckInterceptor : Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authManager: AuthManager = get()
        authManager.refreshAndLogoutIfExpiredInBackground()
        return chain.proceed(chain.request())
    }
}
