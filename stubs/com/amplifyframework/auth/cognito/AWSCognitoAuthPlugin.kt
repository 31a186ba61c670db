/*
 * Stand-in for Amplify's Cognito auth plugin (AWS Cognito can't be had here). Like the real one (Amplify v1)
 * it works through AWSMobileClient (stand-in, which asks the backend stand-in): sign in, fetch the session
 * (tokens refreshed when expired; an ended session comes back as SessionExpiredException), sign out.
 */
package com.amplifyframework.auth.cognito

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult

class AWSCognitoAuthPlugin {

    private val client get() = AWSMobileClient.getInstance()

    fun signIn(username: String, password: String): AuthSignInResult {
        try {
            client.signIn(username, password)
        } catch (e: NotAuthorizedException) {
            throw AuthException("Failed since user is not authorized.", e, "Check whether the given values are correct.")
        }
        return AuthSignInResult(true)
    }

    fun fetchAuthSession(): AWSCognitoAuthSession {
        val username = client.username
        return try {
            val tokens = client.tokens
            AWSCognitoAuthSession(true, AuthSessionResult.success("eu-west-1:$username"), AuthSessionResult.success(
                AWSCognitoUserPoolTokens(tokens.accessToken.tokenString, tokens.idToken.tokenString, tokens.refreshToken.tokenString)))
        } catch (e: NotAuthorizedException) {
            val error = if (username != null) AuthException.SessionExpiredException(e)
            else AuthException("You are currently signed out.", e, "Please sign in and reattempt the operation.")
            AWSCognitoAuthSession(false, AuthSessionResult.failure(error), AuthSessionResult.failure(error))
        }
    }

    fun signOut() = client.signOut()
}
