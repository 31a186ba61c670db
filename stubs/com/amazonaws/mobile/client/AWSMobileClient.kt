/*
 * Stand-in for AWSMobileClient, the AWS Cognito user-pool client (a sign-in service that can't be had here).
 * It signs in against the accounts of the running backend stand-in (BackendStandIn.running): a right
 * user name and password give the tokens the backend issues, a wrong one is refused with Cognito's
 * NotAuthorizedException. tokens (getTokens()) refreshes expired tokens with the refresh token, as the real client
 * does; an unknown refresh token ends the session. Amplify's Cognito plugin (stand-in) works through it.
 */
package com.amazonaws.mobile.client

import com.amazonaws.mobile.client.results.Token
import com.amazonaws.mobile.client.results.Tokens
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.google.gson.JsonObject
import com.jalveria.ito.backend.BackendStandIn
import java.util.Date

class AWSMobileClient private constructor() {

    @Volatile var username: String? = null
        private set
    @Volatile private var current: Tokens? = null

    private fun backend() = BackendStandIn.running ?: throw IllegalStateException("Cognito user pool not reachable")

    @Synchronized fun signIn(username: String, password: String) {
        val issued = backend().signIn(username, password) ?: throw NotAuthorizedException("Incorrect username or password.")
        this.username = username
        current = toTokens(issued)
    }

    /** The current tokens; expired ones are refreshed first. Throws when no user is signed in or the session ended. */
    val tokens: Tokens
        @Synchronized get() {
            val signedIn = current ?: throw NotAuthorizedException("No user is signed in.")
            if (signedIn.accessToken.expiration.time > System.currentTimeMillis()) return signedIn
            val refreshed = backend().refresh(signedIn.refreshToken.tokenString)
            if (refreshed == null) {
                current = null
                throw NotAuthorizedException("Refresh Token has expired")
            }
            return toTokens(refreshed).also { current = it }
        }

    @Synchronized fun signOut() {
        username = null
        current = null
    }

    private fun toTokens(o: JsonObject): Tokens {
        val expiry = Date(o["expiresAt"].asLong)
        return Tokens(Token(o["accessToken"].asString, expiry), Token(o["identityToken"].asString, expiry),
            Token(o["refreshToken"].asString, Date(Long.MAX_VALUE)))
    }

    companion object {
        private val instance = AWSMobileClient()

        @JvmStatic fun getInstance(): AWSMobileClient = instance
    }
}
