/*
 * Pairs a required, immutable username and password, neither of which may be null.
 */
package com.jalveria.ito.core.network.model.user

data class FetchAuthTokenRequest(
    val username: String,
    val password: String
)
