/*
 * Has the same shape as DataPrivacy.
 */
package com.jalveria.ito.core.network.model.termsAndConditions

/**
 * The format and content strings are both nullable.
 */
data class TermsOfUse(
	val format: String?,
	val content: String?
)
