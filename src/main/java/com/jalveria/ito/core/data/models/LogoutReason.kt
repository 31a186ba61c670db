/*
 * Names the reasons a user can be logged out, one constant each.
 */
package com.jalveria.ito.core.data.models

enum class LogoutReason {
    SMARTPHONE_REPLACEMENT,
    UNSUPPORTED_VERSION,
    UNKNOWN_USER,
    SESSION_EXPIRED,
    COGNITO_SDK_FAILURE,
}
