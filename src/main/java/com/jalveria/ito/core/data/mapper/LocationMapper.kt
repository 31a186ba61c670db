/*
 * Converts the network list of locations into LocationDomainModel objects, walking each location
 * down to its permissions, facility, limits, intercom contacts and settings. Each step depends
 * only on its input, and absent nested sections become null or an empty list instead of failing.
 */
package com.jalveria.ito.core.data.mapper

import com.jalveria.ito.core.data.entities.LocationDomainModel
import com.jalveria.ito.core.network.model.data.NetworkData

object LocationMapper {
    /**
     * Public entry point; the result holds one element per input location, in the same order.
     */
    fun mapLocations(locations: List<NetworkData.Location>): List<LocationDomainModel> {
        return mapLocationList(locations)
    }

    private fun mapLocationList(locations: List<NetworkData.Location>): List<LocationDomainModel> {
        return locations.map { location ->
            mapLocation(location)
        }
    }

    private fun mapLocation(location: NetworkData.Location): LocationDomainModel =
        LocationDomainModel(
            kenNumber = location.kenNumber,
            name = location.name,
            permissions = mapPermissions(location.permissions),
        )

    private fun mapPermissions(permissions: List<NetworkData.Location.Permission>?): List<LocationDomainModel.PermissionDomainModel> {
        // A location without permissions yields an empty list, so the domain model's permissions
        // are a list even when the network sent none.
        if (permissions == null) return emptyList()

        return permissions.map { permission ->
            mapPermission(permission)
        }
    }

    /**
     * intercomContacts come from visit.nameplates and are empty when either visit or nameplates is
     * missing; smartphoneKey is read straight from settings, while the whole settings block is
     * also mapped on its own.
     */
    private fun mapPermission(permission: NetworkData.Location.Permission): LocationDomainModel.PermissionDomainModel =
        LocationDomainModel.PermissionDomainModel(
            facility = permission.facility?.let { mapFacility(it) },
            id = permission.id,
            intercomContacts = permission.visit?.nameplates?.map { mapIntercomContact(it) } ?: emptyList(),
            limits = permission.limits?.let { mapLimits(it) },
            smartphoneKey = permission.settings?.smartphoneKey,
            settings = permission.settings?.let { mapPermissionSettings(it) },
        )

    private fun mapFacility(facility: NetworkData.Location.Permission.Facility): LocationDomainModel.FacilityDomainModel =
        LocationDomainModel.FacilityDomainModel(
            number = facility.number,
            siteBlock = facility.siteBlock,
            type = facility.type,
        )

    private fun mapLimits(limits: NetworkData.Location.Permission.Limits): LocationDomainModel.LimitsDomainModel =
        LocationDomainModel.LimitsDomainModel(
            rfidTag = limits.rfidTag,
        )
    /**
     * fallbackPhone joins country code and number, treating a missing part as empty: countryCode
     * "+41" and number "441234567" give "+41441234567", and a phone with neither gives "", not
     * null. It is null only when audioCall or phone is absent.
     */
    private fun mapIntercomContact(nameplate: NetworkData.Location.Permission.Visit.Nameplate): LocationDomainModel.IntercomContact =
        LocationDomainModel.IntercomContact(
            displayName = nameplate.displayName,
            fallbackPhone = nameplate.audioCall?.phone?.let { "${it.countryCode ?: ""}${it.number ?: ""}" },
            id = nameplate.id,
            name = nameplate.name,
        )

    private fun mapPermissionSettings(settings: NetworkData.Location.Permission.PermissionSettings):
            LocationDomainModel.PermissionSettingsDomainModel =
        LocationDomainModel.PermissionSettingsDomainModel(
            autoLiftForAccess = settings.autoLiftForAccess,
            autoLiftForIntercom = settings.autoLiftForIntercom,
            missedCallPicture = settings.missedCallPicture,
        )
}
