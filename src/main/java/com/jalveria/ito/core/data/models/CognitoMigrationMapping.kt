/*
 * Maps the numeric network migration response onto the domain status.
 */
package com.jalveria.ito.core.data.models

import com.jalveria.ito.core.network.model.cognito.MigrationPhaseProviderResponse

fun MigrationPhaseProviderResponse.toDomainModel(): CognitoMigrationStatus {

    // The numbers 1 to 3 map directly; anything else, such as 0 or 7, becomes P4.
    val phase = when (this.phase) {
        1 -> COGNITO_MIGRATION_PHASE.P1
        2 -> COGNITO_MIGRATION_PHASE.P2
        3 -> COGNITO_MIGRATION_PHASE.P3
        else -> COGNITO_MIGRATION_PHASE.P4
    }

    // Provider 1 is INVALID and 2 is APPID; every other number, 0 included, falls to COGNITO.
    val authProvider = when (this.provider) {
        1 -> AUTH_TYPE.INVALID
        2 -> AUTH_TYPE.APPID
        else -> {
            AUTH_TYPE.COGNITO
        }
    }

    return CognitoMigrationStatus(
        cognitoMigrationPhase = phase,
        authType = authProvider
    )
}
