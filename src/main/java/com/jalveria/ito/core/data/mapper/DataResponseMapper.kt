/*
 * Converts a network DataResponse into the local DataWithLocation graph. The result is one Data
 * record plus, for each location, a LocationWithPermission whose permissions each carry their
 * visit, bulletins, lift groups, access, users and Alexa settings. mapDataResponse is the entry
 * point, and the private extension functions map nested network types, either from it or from one
 * another. Absent lists become empty lists, and some absent scalars get fixed defaults.
 */
package com.jalveria.ito.core.data.mapper

import com.google.gson.Gson
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.data.entities.Location
import com.jalveria.ito.core.data.entities.Phone
import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.entities.data.Permission
import com.jalveria.ito.core.data.relations.DataWithLocation
import com.jalveria.ito.core.data.relations.LocationWithPermission
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.network.model.data.DataResponse
import com.jalveria.ito.core.network.model.data.NetworkData

object DataResponseMapper {
    fun mapDataResponse(
        dataResponse: DataResponse,
        gson: Gson = Gson(),
    ): DataWithLocation {
        // jsonData keeps the whole response serialized by gson, so nested content is stored both
        // as JSON and as the mapped entities below. userId is fixed at 1, matching userOwnerId in
        // mapLocation.
        val data = Data(
            jsonData = gson.toJson(dataResponse),
            accountSettings = dataResponse.accountSettings?.mapAccountSettings(),
            appSettings = dataResponse.appSettings?.toDomainAppSettings(),
            userId = 1,
        )

        val locations = dataResponse.locations?.map { location ->
            val domainLocation = location.mapLocation()

            val permissions = location.permissions?.map { permission ->
                val permSize = location.permissions.size == 1

                val domainPermission = permission.mapPermission(location, permSize)
                // permission.id is passed to each child mapper as its permission reference.
                val domainVisit = permission.visit?.toDomainVisit(permission.id)
                val domainBulletins = permission.bulletins?.map { it.mapBulletin(permission.id) }
                    ?: emptyList()
                val domainLiftGroups = permission.liftGroups?.map {
                    it.mapLiftGroup(permission.id, location.name)
                } ?: emptyList()
                // Access also receives the permission's smartphoneKey setting, which is null when
                // settings are absent.
                val domainAccess =
                    permission.access?.toDomainAccess(permission.id, permission.settings?.smartphoneKey)

                val domainUsers = permission.users?.map { user ->
                    user.toDomainUser(permission.id)
                } ?: emptyList()

                val domainAlexaSettings = permission.alexaSettings?.toDomainAlexaSettings(permission.id)

                PermissionWithRef(
                    permission = domainPermission,
                    visit = domainVisit,
                    bulletins = domainBulletins,
                    liftGroups = domainLiftGroups,
                    access = domainAccess,
                    users = domainUsers,
                    alexaSettingsWithDevices = domainAlexaSettings
                )
            } ?: emptyList()

            LocationWithPermission(
                location = domainLocation,
                permissions = permissions
            )
        } ?: emptyList()

        return DataWithLocation(
            data = data,
            locations = locations
        )
    }

    /**
     * Null parts become empty strings here, whereas mapLocationPhone keeps them null.
     */
    private fun NetworkData.Phone.mapPhone(): Phone {
        return Phone(
            countryCode = this.countryCode ?: "",
            number = this.number ?: ""
        )
    }

    private fun NetworkData.Phone.mapLocationPhone(): Location.Phone {
        return Location.Phone(
            countryCode = this.countryCode,
            number = this.number
        )
    }

    private fun NetworkData.AccountSettings.mapAccountSettings(): AccountSettings {
        return AccountSettings(
            email = this.email,
            name = this.name,
            phone = this.phone?.mapPhone(),
            username = this.username,
            walkingsspeed = this.walkingSpeed
        )
    }

    /**
     * kenNumber falls back to "1" here, while mapPermission falls back to "" for the same source
     * field. permissions is the toString of the network list, which Kotlin renders as "null" when
     * the list is absent.
     */
    private fun NetworkData.Location.mapLocation(): Location {
        return Location(
            kenNumber = this.kenNumber ?: "1",
            userOwnerId = 1,
            address = this.address?.mapAddress(),
            facilityManager = this.facilityManager?.mapFacilityManager(),
            name = this.name,
            permissions = this.permissions.toString(),
            timeZone = this.timeZone,
            hasBulletinFeature = this.bulletinFeatureEnabled ?: false
        )
    }

    private fun NetworkData.Location.Address.mapAddress(): Location.Address {
        return Location.Address(
            city = this.city,
            postalCode = this.postalCode,
            street = this.street
        )
    }

    private fun NetworkData.Location.FacilityManager.mapFacilityManager(): Location.FacilityManager {
        return Location.FacilityManager(
            email = this.email,
            name = this.name,
            phone = this.phone?.mapLocationPhone(),
            title = this.title
        )
    }

    private fun NetworkData.Location.Permission.mapPermission(
        location: NetworkData.Location,
        permSize: Boolean,
    ): Permission {
        // Facility details are appended to the location name only when the location has several permissions
        val sub =
            ", ${this.facility?.type ?: ""} ${this.facility?.siteBlock ?: ""} ${this.facility?.number ?: ""}".trimEnd(' ')
        // With a location name of "Tower", this gives "Tower, Flat B 12", or "Tower," when the
        // facility has no details.
        val fullNameCabinet =
            (location.name + sub).trimEnd(' ')
        // A single permission is labelled with the bare location name. With several permissions,
        // each label gets the facility suffix so the labels can be told apart.
        val fullName = if (permSize) {
            location.name
        } else {
            fullNameCabinet
        }
        // hasAccess and hasVideoCall are true only when at least one door or intercom is listed. A
        // null parent or a null list counts as false.
        return Permission(
            id = this.id,
            kenNumber = location.kenNumber ?: "",
            facility = this.facility?.toDomainFacility(),
            limits = this.limits?.toDomainLimits(),
            facilityAdmin = this.facilityAdmin ?: false,
            managedUser = this.managedUser ?: false,
            locationName = location.name,
            facilityNameLabel = fullName,
            hasAccess = !this.access?.doors.isNullOrEmpty(),
            hasVideoCall = !this.visit?.intercoms.isNullOrEmpty(),
            settings = this.settings?.mapPermissionSettings(),
            hasBulletinFeature = location.bulletinFeatureEnabled ?: false
        )
    }

    private fun NetworkData.Location.Permission.PermissionSettings.mapPermissionSettings(): Permission.PermissionSettings {
        return Permission.PermissionSettings(
            autoLiftForAccess = this.autoLiftForAccess,
            autoLiftForIntercom = this.autoLiftForIntercom,
            missedCallPicture = this.missedCallPicture,
            smartphoneKey = this.smartphoneKey
        )
    }

    private fun NetworkData.Location.Permission.LiftGroup.mapLiftGroup(
        subId: String,
        locationName: String
    ): LiftGroup {
        // siteName copies the location name passed by mapDataResponse. Null favouriteCalls become
        // an empty list.
        return LiftGroup(
            id = this.id,
            permissionId = subId,
            favouriteCalls = this.favouriteCalls?.map { it.toDomainFavouriteCall() } ?: emptyList(),
            floors = this.floors,
            name = this.name,
            siteName = locationName,
            favourite = this.favourite
        )
    }

    private fun NetworkData.Location.Permission.Bulletin.mapBulletin(
        subId: String
    ): Bulletin {
        // A bulletin without an id gets "1", so several id-less bulletins under one permission end
        // up sharing that id.
        return Bulletin(
            id = this.id ?: "1",
            permissionId = subId,
            body = this.body,
            read = this.read,
            sender = this.sender,
            title = this.title,
            validity = this.validity?.toDomainBulletinValidity()
        )
    }
}
