/*
 * Stand-in for Amplify's Kotlin auth facade (Amplify can't be had here): the suspending calls the app makes,
 * handed to the Cognito plugin stand-in that Amplify (core) holds.
 */
package com.amplifyframework.kotlin.auth

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KotlinAuthFacade {
    suspend fun signIn(username: String, password: String): AuthSignInResult =
        withContext(Dispatchers.IO) { Amplify.Auth.signIn(username, password) }

    suspend fun fetchAuthSession(): AWSCognitoAuthSession = withContext(Dispatchers.IO) { Amplify.Auth.fetchAuthSession() }

    suspend fun signOut() = withContext(Dispatchers.IO) { Amplify.Auth.signOut() }
}
