/*
 * Bundles one session's username, access, identity and refresh tokens, access expiry and identity
 * name.
 */
package com.jalveria.ito.core.network.auth

data class Session(
    val username: String?,
    val accessToken: String?,
    val accessTokenExpiredDate: Long?,
    val identityToken: String?,
    val identityName: String?,
    val refreshToken: String?
)
