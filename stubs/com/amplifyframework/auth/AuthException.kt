/*
 * Stand-in for Amplify's auth exception (Amplify can't be had here): what the Cognito plugin stand-in throws
 * when the user pool refuses a sign-in (cause: Cognito's NotAuthorizedException) or a session ended.
 */
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

open class AuthException(message: String, cause: Throwable?, recoverySuggestion: String) :
    AmplifyException(message, cause, recoverySuggestion) {

    class SessionExpiredException(cause: Throwable?) :
        AuthException("Your session has expired.", cause, "Sign in again to get a new session.")
}
