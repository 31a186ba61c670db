/*
 * Immutable data classes nest a location's address, permissions and time zone, with facility,
 * intercom contacts and limits under each permission; every field may be null except
 * Permission.id, so readers must null-check each level.
 */
package com.jalveria.ito.core.network.model.user

data class Location(
    val address: Address?,
    val kenNumber: String?,
    val name: String?,
    val permissions: List<Permission>?,
    val timeZone: String?
) {
    data class Address(
        val city: String?,
        val postalCode: String?,
        val street: String?
    )

    /**
     * Groups one facility, its intercom contacts and per-feature limits; id is the only
     * non-nullable value anywhere in these classes.
     */
    data class Permission(
        val facility: Facility?,
        val id: String,
        val intercomContacts: List<IntercomContact>?,
        val limits: Limits?,
        val smartphoneKey: Boolean?
    )

    data class Facility(
        val number: String?,
        val siteBlock: String?,
        val type: String?
    )

    data class IntercomContact(
        val displayName: String?,
        val fallbackPhone: FallbackPhone?,
        val id: String?,
        val name: String?
    )

    data class FallbackPhone(
        val countryCode: String?,
        val number: String?
    )

    data class Limits(
        val digitalKey: Int?,
        val rfidTag: Int?,
        val videoCall: Int?,
        val voiceCall: Int?
    )
}
