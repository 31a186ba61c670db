/*
 * Stand-in for IBM App ID's client (a sign-in service that can't be had here). Its resource-owner-password
 * sign-in asks the running backend stand-in (BackendStandIn.running) whether the user name and password
 * are right and hands out the tokens it issues; a wrong one is refused with App ID's message. A refresh
 * token the backend no longer knows is refused as "invalid refresh token". Answers come on a worker
 * thread, as from the real service.
 */
package com.ibm.cloud.appid.android.api

import android.content.Context
import com.google.gson.JsonObject
import com.ibm.cloud.appid.android.api.tokens.AccessToken
import com.ibm.cloud.appid.android.api.tokens.IdentityToken
import com.ibm.cloud.appid.android.api.tokens.RefreshToken
import com.jalveria.ito.backend.BackendStandIn
import java.util.Date
import kotlin.concurrent.thread

class AppID private constructor() {

    var tenantId: String? = null
        private set

    fun initialize(context: Context, tenantId: String, region: String): AppID {
        this.tenantId = tenantId
        return this
    }

    fun signinWithResourceOwnerPassword(context: Context, username: String, password: String, listener: TokenResponseListener) =
        answer(listener, "The email or password that you entered is incorrect.") { it.signIn(username, password) }

    fun signinWithRefreshToken(context: Context, refreshToken: String, listener: TokenResponseListener) =
        answer(listener, "invalid refresh token") { it.refresh(refreshToken) }

    private fun answer(listener: TokenResponseListener, refusal: String, ask: (BackendStandIn) -> JsonObject?) {
        thread(isDaemon = true) {
            val backend = BackendStandIn.running
            val tokens = backend?.let(ask)
            when {
                tenantId == null -> listener.onAuthorizationFailure(AuthorizationException("AppID is not initialized"))
                backend == null -> listener.onAuthorizationFailure(AuthorizationException("Failed to connect to the server"))
                tokens == null -> listener.onAuthorizationFailure(AuthorizationException(refusal))
                else -> listener.onAuthorizationSuccess(
                    AccessToken(tokens["accessToken"].asString, Date(tokens["expiresAt"].asLong)),
                    IdentityToken(tokens["identityToken"].asString, tokens["identityToken"].asString.removePrefix("id-")),
                    RefreshToken(tokens["refreshToken"].asString)
                )
            }
        }
    }

    companion object {
        private val instance = AppID()

        @JvmStatic fun getInstance(): AppID = instance
    }
}
