/*
 * Same four contact fields as the request, but each defaults to null.
 */
package com.jalveria.ito.core.network.model.user

data class UserDetailsResponse(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null
)
