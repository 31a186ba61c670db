/*
 * Pairs a push token with a SIP account; deviceType is always ANDROID.
 */
package com.jalveria.ito.core.network.model.user

data class RegisterSipPushNotificationRequest(
    val token: String,
    val sipAccount: String
) {
    val deviceType: String = "ANDROID"
}
