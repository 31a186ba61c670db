/*
 * Holds an immutable location record, whose address, facility manager and time zone may be null
 * and whose nested fields may each be null.
 */
package com.jalveria.ito.core.data.entities

data class Location(
    val kenNumber: String,
    val userOwnerId: Int,
    val address: Address?,
    val facilityManager: FacilityManager?,
    val name: String,
    val permissions: String,
    val timeZone: String?,
    val hasBulletinFeature: Boolean
) {
    data class Address(
        val city: String?,
        val postalCode: String?,
        val street: String?
    )
    /**
     * Every contact field is nullable, so a manager can be present with no name, email, phone or
     * title.
     */
    data class FacilityManager(
        val email: String?,
        val name: String?,
        val phone: Phone?,
        val title: String?
    )
    data class Phone(
        val countryCode: String?,
        val number: String?
    )
}
