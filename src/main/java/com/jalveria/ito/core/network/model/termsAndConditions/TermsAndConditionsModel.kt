/*
 * Groups the terms-of-use and data-privacy documents.
 */
package com.jalveria.ito.core.network.model.termsAndConditions

/**
 * Both parts are declared non-null.
 */
data class TermsAndConditionsModel(
	val termsOfUse: TermsOfUse,
	val dataPrivacy: DataPrivacy
)
