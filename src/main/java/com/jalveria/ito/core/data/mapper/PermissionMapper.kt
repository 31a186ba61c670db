/*
 * Converts network permission sections into the app's domain entities and relation holders such as
 * AccessWithDoors, VisitWithRef and AlexaSettingsWithDevices. The public extension functions
 * forward to private build functions, which call private extensions for nested children. The
 * permissionId given to an entry point is copied into each child entity it creates (doors,
 * intercoms, SIP accounts, nameplates, Alexa devices), which ties the children to their
 * permission. Some missing lists become empty lists and others stay null, and some missing strings
 * default to empty, as noted on each function.
 */
package com.jalveria.ito.core.data.mapper

import com.jalveria.ito.core.data.entities.data.Access
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.entities.data.Intercom
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.data.entities.data.Permission
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.data.entities.data.Visit
import com.jalveria.ito.core.data.relations.AccessWithDoors
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.data.relations.VisitWithRef
import com.jalveria.ito.core.network.model.data.NetworkData

    /**
     * Null doors or keyTags stay null here rather than becoming empty lists; only id, name and
     * status fall back to an empty string when absent, while admin, mainUser and email pass
     * through as given.
     */
    fun NetworkData.Location.Permission.User.toDomainUser(permissionId: String): User {
        val user = this
        return User(
            permissionId = permissionId,
            admin = user.admin,
            doors = user.doors?.map { door -> door.toDomainUserDoor() },
            id = user.id ?: "",
            keyCode = user.keyCode?.let { keyCode -> keyCode.toDomainKeyCode() },
            keyTags = user.keyTags?.map { keyTag -> keyTag.toDomainKeyTags() },
            mainUser = user.mainUser,
            name = user.name ?: "",
            status = user.status ?: "",
            email = user.email,
        )
    }

    /**
     * lcamIntegration comes from outside the access section and is forwarded to each door, where
     * it decides isSmartphoneKeyActiveForPermission.
     */
    fun NetworkData.Location.Permission.Access.toDomainAccess(
        permissionId: String,
        lcamIntegration: Boolean?
    ): AccessWithDoors {
        return buildAccess(
            access = this,
            permissionId = permissionId,
            lcamIntegration = lcamIntegration,
        )
    }

    /**
     * Forwarding wrapper; buildVisit decides how the visit is split into the visit row and its
     * child lists.
     */
    fun NetworkData.Location.Permission.Visit.toDomainVisit(permissionId: String): VisitWithRef {
        return buildVisit(visit = this, permissionId = permissionId)
    }

    fun NetworkData.Location.Permission.Facility.toDomainFacility(): Permission.Facility {
        return buildFacility(facility = this)
    }

    fun NetworkData.Location.Permission.Limits.toDomainLimits(): Permission.Limits {
        return buildLimits(limits = this)
    }

    fun NetworkData.Location.Permission.AlexaSettings.toDomainAlexaSettings(
        permissionId: String
    ): AlexaSettingsWithDevices {
        return buildAlexaSettings(
            alexaSettings = this,
            permissionId = permissionId,
        )
    }

    fun NetworkData.AppSettings.toDomainAppSettings(): Data.AppSettings {
        return buildAppSettings(data = this)
    }

    /**
     * A missing device id becomes an empty string; buildingId, description and sourceFloor are
     * copied as is.
     */
    fun NetworkData.Location.Permission.AlexaSettings.AlexaDevice.toDomainAlexaDevice(
        permissionId: String
    ): AlexaDevice {
        val device = this
        return AlexaDevice(
            id = device.id ?: "",
            buildingId = device.buildingId,
            description = device.description,
            permissionId = permissionId,
            sourceFloor = device.sourceFloor
        )
    }

    fun NetworkData.Location.Permission.LiftGroup.FavouriteCall.toDomainFavouriteCall(
    ): LiftGroup.FavouriteCall {
        return buildFavouriteCall(favouriteCall = this)
    }

    fun NetworkData.Location.Permission.Bulletin.Validity.toDomainBulletinValidity(): Bulletin.Validity {
        return buildBulletinValidity(this)
    }

    /**
     * Only the permissionId is kept for the settings row itself; the devices list, empty when
     * absent, carries the content, and each device is stamped with the same permissionId.
     */
    private fun buildAlexaSettings(
        alexaSettings: NetworkData.Location.Permission.AlexaSettings,
        permissionId: String,
    ): AlexaSettingsWithDevices {
        return AlexaSettingsWithDevices(
            alexaSettings = Permission.AlexaSettings(
                permissionId = permissionId,
            ),
            alexaDevices = alexaSettings.devices?.map { device ->
                device.toDomainAlexaDevice(permissionId = permissionId)
            } ?: emptyList()
        )
    }

    /**
     * A null doors list becomes an empty list, so AccessWithDoors holds a list either way;
     * autoLiftCallDisabledByUser is the only access field kept besides permissionId.
     */
    private fun buildAccess(
        access: NetworkData.Location.Permission.Access,
        permissionId: String,
        lcamIntegration: Boolean?
    ): AccessWithDoors {
        return AccessWithDoors(
            access = Access(
                permissionId = permissionId,
                autoLiftCallDisabledByUser = access.autoLiftCallDisabledByUser
            ),
            doors = access.doors?.map { door ->
                door.toDomainDoor(
                    permissionId = permissionId,
                    lcamIntegration = lcamIntegration
                )
            } ?: emptyList(),
        )
    }

    /**
     * Field-for-field copy; homeFloor and availableFloors are carried over unchanged.
     */
    private fun buildFacility(facility: NetworkData.Location.Permission.Facility): Permission.Facility {
        return Permission.Facility(
            number = facility.number,
            siteBlock = facility.siteBlock,
            type = facility.type,
            homeFloor = facility.homeFloor,
            availableFloors = facility.availableFloors
        )
    }

    /**
     * Copies every limit value unchanged, both users and user included, so any null limit stays
     * null.
     */
    private fun buildLimits(limits: NetworkData.Location.Permission.Limits): Permission.Limits {
        return Permission.Limits(
            digitalKey = limits.digitalKey,
            rfidTag = limits.rfidTag,
            users = limits.users,
            videoCall = limits.videoCall,
            user = limits.user,
            nameplate = limits.nameplate,
            keyCode = limits.keyCode,
            voiceCall = limits.voiceCall
        )
    }

    /**
     * Only liftCallNotificationDisabledByUser and udpActivated default to false when missing; the
     * other disabled-by-user flags keep a null from the network, so consumers must handle null for
     * those. help is mapped only when present.
     */
    private fun buildAppSettings(data: NetworkData.AppSettings): Data.AppSettings {
        return Data.AppSettings(
            bulletinNotificationsDisabledByUser = data.bulletinNotificationsDisabledByUser,
            help = data.help?.toDomainHelp(),
            smartphoneKeyDisabledByUser = data.smartphoneKeyDisabledByUser,
            videoCallDisabledByUser = data.videoCallDisabledByUser,
            liftCallNotificationDisabledByUser = data.liftCallNotificationDisabledByUser ?: false,
            udpActivated = data.udpActivated ?: false
        )
    }

    /**
     * Same values, except the network field timeZone is stored as timezone.
     */
    private fun buildBulletinValidity(validity: NetworkData.Location.Permission.Bulletin.Validity): Bulletin.Validity {
        return Bulletin.Validity(
            from = validity.from,
            to = validity.to,
            timezone = validity.timeZone
        )
    }

    /**
     * direction, source, destination and position are copied unchanged, with no defaults for
     * missing values.
     */
    private fun buildFavouriteCall(favouriteCall: NetworkData.Location.Permission.LiftGroup.FavouriteCall): LiftGroup.FavouriteCall {
        return LiftGroup.FavouriteCall(
            direction = favouriteCall.direction,
            source = favouriteCall.source,
            destination = favouriteCall.destination,
            position = favouriteCall.position
        )
    }

    /**
     * Intercoms and SIP accounts default to empty lists, but nameplates stay null when missing, so
     * an absent nameplate list stays distinguishable from an empty one. The visit-level
     * missedCallPicture flag, false when null, is copied into each SIP account.
     */
    private fun buildVisit(
        visit: NetworkData.Location.Permission.Visit,
        permissionId: String
    ): VisitWithRef {
        return VisitWithRef(
            visit = Visit(
                permissionId = permissionId,
                autoLiftCallDisabledByUser = visit.autoLiftCallDisabledByUser,
                nameplatesEditable = visit.nameplatesEditable
            ),
            intercoms = visit.intercoms?.map { intercom ->
                intercom.toDomainIntercom(permissionId)
            } ?: emptyList(),
            sipAccounts = visit.sipAccounts?.map { sipAccount ->
                sipAccount.toDomainSipAccount(
                    permissionId = permissionId,
                    missedCallPicture = visit.missedCallPicture ?: false
                )
            } ?: emptyList(),
            nameplates = visit.nameplates?.map { nameplate ->
                nameplate.toDomainNameplate(permissionId)
            }
        )
    }

    private fun NetworkData.Help.toDomainHelp(): Data.AppSettings.Help {
        return Data.AppSettings.Help(
            country = country,
            language = language
        )
    }

    /**
     * Only called for doors that have a location; a door without one gets a null GeoLocation.
     */
    private fun NetworkData.Location.Permission.Access.Door.LocationX.toDomainGeoLocation(): Door.GeoLocation {
        return Door.GeoLocation(
            latitude = latitude,
            longitude = longitude
        )
    }


    /**
     * isSmartphoneKeyActiveForPermission is true only when lcamIntegration is exactly true; false
     * and null both give false, so lcamIntegration = null marks every door of the access as
     * inactive.
     */
    private fun NetworkData.Location.Permission.Access.Door.toDomainDoor(
        permissionId: String,
        lcamIntegration: Boolean?
    ): Door {
        return Door(
            permissionId = permissionId,
            isSmartphoneKeyActiveForPermission = lcamIntegration == true,
            authId = authId,
            autoLiftCall = autoLiftCall,
            description = description,
            disabledByUser = disabledByUser,
            id = id,
            location = location?.toDomainGeoLocation(),
            publicKey = publicKey,
            publicKeyId = publicKeyId,
            securityMode = securityMode,
            serialNo = serialNo,
            twoNLocationId = twoNLocationId
        )
    }

    /**
     * Each intercom is tagged with the owning permissionId; autoLiftCall, dtmfCode, name and
     * sipNumber are copied unchanged.
     */
    private fun NetworkData.Location.Permission.Visit.Intercom.toDomainIntercom(
        permissionId: String
    ): Intercom {
        return Intercom(
            id = id,
            permissionId = permissionId,
            autoLiftCall = autoLiftCall,
            dtmfCode = dtmfCode,
            name = name,
            sipNumber = sipNumber
        )
    }


    /**
     * missedCallPicture comes from the enclosing visit, not from the SIP account; name, password
     * and proxy host and port are copied unchanged.
     */
    private fun NetworkData.Location.Permission.Visit.SipAccount.toDomainSipAccount(
        permissionId: String,
        missedCallPicture: Boolean
    ): SipAccount {
        return SipAccount(
            permissionId = permissionId,
            name = name,
            password = password,
            proxyHost = proxyHost,
            proxyPort = proxyPort,
            missedCallPicture = missedCallPicture
        )
    }

    /**
     * audioCall is mapped only when present, and a null users list becomes an empty list.
     */
    private fun NetworkData.Location.Permission.Visit.Nameplate.toDomainNameplate(
        permissionId: String
    ): Nameplate {
        return Nameplate(
            id = id,
            permissionId = permissionId,
            name = name,
            displayName = displayName,
            shortcutNumber = shortcutNumber,
            namePrefix = namePrefix,
            audioCall = audioCall?.toDomainAudioCall(),
            users = users?.map { it.toDomainNameplateUser() } ?: emptyList()
        )
    }

    private fun NetworkData.Location.Permission.Visit.Nameplate.User.toDomainNameplateUser(): Nameplate.User {
        return Nameplate.User(
            id = id,
            name = name,
        )
    }

    /**
     * phone is mapped only when present; description and type are copied unchanged.
     */
    private fun NetworkData.Location.Permission.Visit.Nameplate.AudioCall.toDomainAudioCall(): Nameplate.AudioCall {
        return Nameplate.AudioCall(
            description = description,
            phone = phone?.toDomainPhone(),
            type = type
        )
    }

    private fun NetworkData.Phone.toDomainPhone(): Nameplate.Phone {
        return Nameplate.Phone(
            countryCode = countryCode,
            number = number
        )
    }

    /**
     * A missing door id or name becomes an empty string.
     */
    private fun NetworkData.Location.Permission.User.Door.toDomainUserDoor(): User.Door {
        return User.Door(
            id = id ?: "",
            name = name ?: ""
        )
    }

    /**
     * Unlike the other nested fields here, validity and its from and to dates are read directly
     * rather than with ?., and the network timeZone is stored as timezone.
     */
    private fun NetworkData.Location.Permission.User.KeyCode.toDomainKeyCode(): User.KeyCode {
        return User.KeyCode(
            code = this.code,
            shared = this.shared,
            validity = User.Validity(
                from = this.validity.from.toDomainValidityDate(),
                to = this.validity.to.toDomainValidityDate(),
                timezone = this.validity.timeZone
            )
        )
    }

    /**
     * Copies day, month, year and id of one validity date unchanged.
     */
    private fun NetworkData.Location.Permission.User.KeyCode.Validity.Date.toDomainValidityDate(): User.Validity.Date {
        return User.Validity.Date(
            day = this.day,
            id = this.id,
            month = this.month,
            year = this.year,
        )
    }

    /**
     * A missing tag name or serial becomes an empty string.
     */
    private fun NetworkData.Location.Permission.User.KeyTag.toDomainKeyTags(): User.KeyTags {
        return User.KeyTags(
            name = this.name ?: "",
            serial = this.serial ?: "",
        )
    }
