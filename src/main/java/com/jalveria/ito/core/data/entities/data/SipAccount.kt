/*
 * Holds SIP credentials and a proxy endpoint; the two trailing settings default to false and null.
 */
package com.jalveria.ito.core.data.entities.data

data class SipAccount(
    val permissionId: String,
    val name: String,
    val password: String,
    val proxyHost: String,
    val proxyPort: Int,
    val missedCallPicture: Boolean = false,
    val intercomsWithAutoLiftCallEnabled: List<String>? = null
)
