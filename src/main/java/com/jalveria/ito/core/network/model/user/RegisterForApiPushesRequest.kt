/*
 * Wraps a push token; deviceType, declared outside the constructor, is always ANDROID.
 */
package com.jalveria.ito.core.network.model.user

data class RegisterForApiPushesRequest(
    val token: String
) {
    val deviceType: String = "ANDROID"
}
