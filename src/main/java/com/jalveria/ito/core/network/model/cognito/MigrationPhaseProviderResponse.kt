/*
 * Response holding two integers, phase and provider, with data-class structural equality.
 */
package com.jalveria.ito.core.network.model.cognito

data class MigrationPhaseProviderResponse(
    val phase: Int,
    val provider: Int
) {
}
