/*
 * Describes a location and the permissions granted at it as nested immutable data classes. Nearly
 * every field is nullable, so readers must handle absent values; only a permission's id is
 * non-null.
 */
package com.jalveria.ito.core.data.entities

/**
 * locationId is the only argument with a default, so it may be omitted and stays null; the other
 * three must be passed, even as null.
 */
data class LocationDomainModel(
    val locationId: Int? = null,
    val kenNumber: String?,
    val name: String?,
    val permissions: List<PermissionDomainModel>?
) {
    data class PermissionDomainModel(
        val facility: FacilityDomainModel?,
        val id: String,
        val intercomContacts: List<IntercomContact>?,
        val limits: LimitsDomainModel?,
        val smartphoneKey: Boolean?,
        val settings: PermissionSettingsDomainModel?
    )

    data class FacilityDomainModel(
        val number: String?,
        val siteBlock: String?,
        val type: String?
    )

    data class PermissionSettingsDomainModel(
        val autoLiftForIntercom: Boolean?,
        val missedCallPicture: Boolean?,
        val autoLiftForAccess: Boolean?
    )

    data class IntercomContact(
        val displayName: String?,
        val fallbackPhone: String?,
        val id: String?,
        val name: String?
    )

    data class LimitsDomainModel(
        val rfidTag: Int?
    )
}
