/*
 * Pairs document content with its format label.
 */
package com.jalveria.ito.core.network.model.termsAndConditions

/**
 * Either field may be null.
 */
data class DataPrivacy(
	val format: String?,
	val content: String?
)
