/*
 * Pairs a migration phase with an auth type, comparing and hashing by both values.
 */
package com.jalveria.ito.core.data.models

class CognitoMigrationStatus(
    val cognitoMigrationPhase: COGNITO_MIGRATION_PHASE,
    val authType: AUTH_TYPE
) {

    /**
     * Equal only when both the phase and the auth type match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CognitoMigrationStatus)
            return false

        if (cognitoMigrationPhase != other.cognitoMigrationPhase) return false
        else if (authType != other.authType) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the phase hash plus the auth type hash.
        var result = cognitoMigrationPhase.hashCode()
        result = 31 * result + authType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CognitoMigrationStatus(cognitoMigrationPhase=$cognitoMigrationPhase, authType=$authType)"
    }
}
