/*
 * Stand-in for IBM App ID's tokens (App ID can't be had here): the raw tokens the backend stand-in issued,
 * with the access token's expiry and the identity token's name.
 */
package com.ibm.cloud.appid.android.api.tokens

import java.util.Date

class AccessToken(val raw: String, val expiration: Date)

class IdentityToken(val raw: String, val name: String)

class RefreshToken(val raw: String)
