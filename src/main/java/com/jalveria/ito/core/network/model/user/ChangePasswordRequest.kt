/*
 * Wraps a single nullable, mutable username as the only field of this request.
 */
package com.jalveria.ito.core.network.model.user

data class ChangePasswordRequest(
    var username: String?
)
