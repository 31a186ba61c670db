/*
 * Records which SIP number was registered with which push token, and when.
 */
package com.telnolor.kone.residential.data.entities

data class SipAccountRegistration(
    val sipNumber: String,
    val fireBasePushToken: String,
    val registeredTime: Long
)
