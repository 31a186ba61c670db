/*
 * Carries an activation status plus an optional help-desk email and phone number.
 */
package com.jalveria.ito.core.network.model.user

data class ActivationResponse (
    val status: String,
    val userHelpDeskEmail: String?,
    val userHelpDeskPhoneNumber: String?
)
