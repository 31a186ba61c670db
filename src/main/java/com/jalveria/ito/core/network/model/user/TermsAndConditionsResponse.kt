/*
 * Wraps the terms-and-conditions content as one non-nullable text string.
 */
package com.jalveria.ito.core.network.model.user

data class TermsAndConditionsResponse(
    val text: String
)
