/*
 * Stand-in for Amplify's Cognito session (Amplify can't be had here): the identity id and the user-pool
 * tokens of the signed-in user, each a value or the error why it is missing.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.result.AuthSessionResult

class AWSCognitoUserPoolTokens(val accessToken: String, val idToken: String, val refreshToken: String)

class AWSCognitoAuthSession(
    val isSignedIn: Boolean,
    val identityId: AuthSessionResult<String>,
    val userPoolTokens: AuthSessionResult<AWSCognitoUserPoolTokens>
)
