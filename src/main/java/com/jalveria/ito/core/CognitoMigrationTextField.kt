package com.jalveria.ito.core

/**
 *
 * This enum distinguishes between TextFields in the CognitoMigrationForm.
 *
 */
enum class CognitoMigrationTextField {
    /**
     * One constant per password field: the current password and the new one entered twice.
     */
    OLD_PASSWORD_FIELD,
    NEW_PASSWORD_ONE_FIELD,
    NEW_PASSWORD_TWO_FIELD
}
