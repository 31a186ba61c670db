/*
 * Stand-in for Amplify's session result (Amplify can't be had here): a value of the session, or the
 * error why it is not there.
 */
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthException

class AuthSessionResult<T> private constructor(val type: Type, val value: T?, val error: AuthException?) {

    enum class Type { SUCCESS, FAILURE }

    companion object {
        @JvmStatic fun <T> success(value: T): AuthSessionResult<T> = AuthSessionResult(Type.SUCCESS, value, null)
        @JvmStatic fun <T> failure(error: AuthException): AuthSessionResult<T> = AuthSessionResult(Type.FAILURE, null, error)
    }
}
