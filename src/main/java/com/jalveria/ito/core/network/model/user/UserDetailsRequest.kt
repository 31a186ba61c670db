/*
 * Four mutable, nullable contact fields with no defaults, so each is passed explicitly.
 */
package com.jalveria.ito.core.network.model.user

data class UserDetailsRequest(
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var phoneNumber: String?
)
