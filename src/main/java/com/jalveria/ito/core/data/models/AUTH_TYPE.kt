/*
 * Lists the auth providers a migration status can report, INVALID included.
 */
package com.jalveria.ito.core.data.models

enum class AUTH_TYPE {
    APPID,
    COGNITO,
    INVALID
}
