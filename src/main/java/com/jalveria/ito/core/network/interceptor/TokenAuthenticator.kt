/*
 * OkHttp Authenticator that retries the original request with a current Authorization token after
 * an authentication challenge. It retries only when a session is stored and a blocking refresh
 * succeeds. Returning null gives up and hands the failing response back.
 */
package com.jalveria.ito.core.network.interceptor

import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.auth.SessionStorage
import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.KoinComponent
import org.koin.core.get

class TokenAuthenticator(
    private val sessionStorage: SessionStorage
) : Authenticator, KoinComponent {

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.i("TokenAuthenticator authenticate")
        val authManager = get<AuthManager>()
        return when {
            // This is checked first, so no refresh is attempted without a stored session.
            !sessionStorage.hasSession() -> null
            // Counts the chain of earlier responses. The first challenge has 0, so retries happen
            // at counts 0, 1 and 2, and the fourth challenge is returned as is.
            response.countPriorResponses() > 2 -> null
            !isSessionValid(authManager) -> null
            else -> response.request
                .newBuilder()
                .header(
                    "Authorization",
                    authManager.getToken(),
                )
                .build()
        }
    }

    // A failing session check counts as an invalid session.
    private fun isSessionValid(authManager: AuthManager): Boolean =
        try {
            authManager.refreshAndLogoutIfExpiredBlocking()
        } catch (e: Exception) {
            false
        }

    private fun Response.countPriorResponses(): Int {
        var result = 0
        var response: Response? = priorResponse
        while (response != null) {
            result++
            response = response.priorResponse
        }
        return result
    }
}
