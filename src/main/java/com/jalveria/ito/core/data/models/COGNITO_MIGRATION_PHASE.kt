/*
 * Four migration phases; the mapper sends 4 and any unknown number to P4.
 */
package com.jalveria.ito.core.data.models

enum class COGNITO_MIGRATION_PHASE {
    P1,
    P2,
    P3,
    P4
}
