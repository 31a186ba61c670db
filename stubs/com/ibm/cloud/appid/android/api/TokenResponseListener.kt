/*
 * Stand-in for IBM App ID's token callback (App ID can't be had here).
 */
package com.ibm.cloud.appid.android.api

import com.ibm.cloud.appid.android.api.tokens.AccessToken
import com.ibm.cloud.appid.android.api.tokens.IdentityToken
import com.ibm.cloud.appid.android.api.tokens.RefreshToken

interface TokenResponseListener {
    fun onAuthorizationSuccess(accessToken: AccessToken?, identityToken: IdentityToken?, refreshToken: RefreshToken?)
    fun onAuthorizationFailure(exception: AuthorizationException)
}
