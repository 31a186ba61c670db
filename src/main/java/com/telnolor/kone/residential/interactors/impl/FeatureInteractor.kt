/*
 * Answers yes/no feature questions by reading the residential data store: app settings for
 * notification toggles, SIP accounts for video calls, location relations for bulletins,
 * permissions for elevator and access, and per-facility limits for what may be added. Each method
 * loads its data afresh and reduces it to a Boolean, so no state is kept between calls. Missing
 * data, such as null settings, a null facility permission or null limits, yields false.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.relations.PermissionWithRef
import kotlinx.coroutines.flow.first

class FeatureInteractor(private val dataStorage: ResidentialDataStore) {

    suspend fun isElevatorCallNotificationEnabled(): Boolean {
        // The stored flag records that the user disabled the feature, so it is negated: a flag of
        // false gives true. Null settings or a null flag give false, not enabled.
        return dataStorage.loadAppSettings()?.liftCallNotificationDisabledByUser?.not() ?: false
    }

    suspend fun isBulletinFeatureEnabled(): Boolean {
        return dataStorage.loadAppSettings()?.bulletinNotificationsDisabledByUser?.not() ?: false
    }

    suspend fun hasAtLeastOneVideoCallFeature(): Boolean {
        return dataStorage.loadSipAccounts().isNotEmpty()
    }

    suspend fun hasVideoCallFeature(permissionId: String): Boolean {
        // Matches on permission id, so any one SIP account tied to that permission is enough.
        return dataStorage.loadSipAccounts().any { it.permissionId == permissionId }
    }

    suspend fun hasAtLeastOneBulletinFeature(): Boolean {
        return dataStorage.loadLocationRelations().any { it.location.hasBulletinFeature }
    }

    suspend fun hasAtLeastOneElevatorFeature(): Boolean {
        return dataStorage.loadPermissions().any { it.hasItems }
    }

    suspend fun hasAtLeastOnePermissionWithAccessFeature(): Boolean {
        return dataStorage.loadPermissions().any { it.permission.hasAccess }
    }

    suspend fun hasAtLeastOneElevatorAndAccessFeature(): Boolean {
        // Both conditions must hold on the same permission, not one on each of two permissions.
        return dataStorage.loadPermissions().any { it.hasItems && it.permission.hasAccess }
    }

    suspend fun hasSmartphoneKeyFeature(facilityId: String): Boolean {
        // A facility with no stored permission counts as having no smartphone key feature.
        return dataStorage.loadFacilityPermission(facilityId)?.permission?.hasAccess ?: false
    }

    // Checks all permissions; the facility id is not used for filtering.
    suspend fun hasAtLeastOneActiveSmartphoneFeature(facilityId: String): Boolean {
        return dataStorage.loadPermissions().any { it.permission.settings?.smartphoneKey ?: false }
    }

    suspend fun hasElevatorFeature(facilityId: String): Boolean {
        return dataStorage.loadFacilityPermission(facilityId)?.hasItems ?: false
    }

    suspend fun canAddNewUser(facilityId: String): Boolean {
        // Reads only the first value the limits flow emits. Only a limit of exactly 1 allows
        // adding, so 0, 2 or null limits give false.
        return dataStorage.observeLimitsForFacility(facilityId).first()?.user == 1
    }

    suspend fun canAddVideoCall(facilityId: String): Boolean {
        return dataStorage.observeLimitsForFacility(facilityId).first()?.videoCall == 1
    }

    suspend fun canAddVoiceCall(facilityId: String): Boolean {
        return dataStorage.observeLimitsForFacility(facilityId).first()?.voiceCall == 1
    }

    suspend fun canAddDigitalKey(facilityId: String): Boolean {
        return dataStorage.observeLimitsForFacility(facilityId).first()?.digitalKey == 1
    }

    suspend fun canAddKeyCode(facilityId: String): Boolean {
        return dataStorage.observeLimitsForFacility(facilityId).first()?.keyCode == 1
    }

    suspend fun canAddKeyTag(facilityId: String): Boolean {
        return dataStorage.observeLimitsForFacility(facilityId).first()?.rfidTag == 1
    }

    suspend fun canAddNamePlate(facilityId: String): Boolean {
        return dataStorage.observeLimitsForFacility(facilityId).first()?.nameplate == 1
    }

    /**
     * A null or empty lift group list both mean no elevator items.
     */
    private val PermissionWithRef.hasItems: Boolean get() = !liftGroups.isNullOrEmpty()
}
