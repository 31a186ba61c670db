/*
 * Immutable request carrying a username with its old and new passwords; its properties have no
 * serialization annotations.
 */
package com.jalveria.ito.core.network.model.cognito

data class UpdatePasswordRequest(
    val newPassword: String,
    val oldPassword: String,
    val username: String
)
