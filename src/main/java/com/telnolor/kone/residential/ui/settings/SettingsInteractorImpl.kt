/*
 * Applies user setting changes to a local data store and to a remote settings service. Most reads
 * are passed straight through from the store. Most writes update the store first so observers see
 * the change at once, then send it to the service, and throw if the response is not a success. On
 * failure, home floor and favourite lift group changes are undone inside the method. Permission,
 * account and app setting changes are only undone when the caller invokes the matching restore
 * method, which reloads a snapshot kept in a field.
 */
package com.telnolor.kone.residential.ui.settings

import com.jalveria.ito.core.api.service.SettingsService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.entities.data.Data.AppSettings
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.entities.data.Permission
import com.jalveria.ito.core.data.entities.data.Permission.PermissionSettings
import com.jalveria.ito.core.data.entities.toNetworkModel
import com.jalveria.ito.core.data.relations.LocationWithPermission
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.network.model.data.NetworkData
import com.jalveria.ito.core.network.model.settings.AlexaParingCodeModel
import com.jalveria.ito.core.network.model.termsAndConditions.TermsAndConditionsModel
import com.jalveria.ito.videocall.sip.SipManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import retrofit2.Response

class SettingsInteractorImpl(
    private val dataStorage: ResidentialDataStore,
    private val settingsService: SettingsService,
    private val sipPushProviderInteractor: SipPushProviderInteractor,
    private val sipManager: SipManager
) : AccountSettingsRepository {

    /**
     * Snapshot taken by both updateHomeFloor and updatePermissionSettings before they write;
     * restoreOldPermissionSettings writes back whichever of the two ran last.
     */
    private var oldPermissionWithRef: PermissionWithRef? = null
    /**
     * Snapshot taken by updateAccountSettings and used by restoreOldAccountSettings; it stays null
     * until the first update.
     */
    private var oldAccountSettings: AccountSettings? = null
    /**
     * Snapshot taken by updateAppSettings; it is also passed to handleSipRegistrations to detect a
     * change in the video call setting.
     */
    private var oldAppSettings: AppSettings? = null

    override suspend fun loadData(): Flow<Data> = dataStorage.observeData()

    override suspend fun loadFacilityPermissionAsFlow(permissionId: String): Flow<PermissionWithRef?> =
        dataStorage.observeFacilityPermission(permissionId)

    override suspend fun loadFacilityPermission(permissionId: String): PermissionWithRef? =
        dataStorage.loadFacilityPermission(permissionId)

    override suspend fun loadFacilityPermissions(): Flow<List<PermissionWithRef>> =
        dataStorage.observePermissions()

    override fun loadLocation(kenNumber: String): Flow<LocationWithPermission?> =
        dataStorage.loadLocation(kenNumber)

    /**
     * Returns null when the permission is not stored or has no settings.
     */
    override suspend fun loadPermissionSettings(permissionId: String): PermissionSettings? {
        val permission: Permission? = dataStorage
            .loadFacilityPermission(permissionId)
            ?.permission

        return permission?.settings
    }

    override suspend fun loadTermsAndConditions(language: String): TermsAndConditionsModel? {
        // A failed status throws before the body is read; a successful response can still return a
        // null body.
        val response = settingsService.getTermsAndConditions(language)
        response.checkForGeneralNetworkErrorsAndThrow()
        return response.body()
    }

    override suspend fun updateHomeFloor(permissionId: String, selectedHomeFloor: String) {
        // The permission is also kept in the shared snapshot, so a later
        // restoreOldPermissionSettings call would write this state back.
        oldPermissionWithRef = dataStorage.loadFacilityPermission(permissionId)

        val updatedFacility = oldPermissionWithRef
            ?.permission
            ?.facility
            ?.copy(selectedHomeFloor)

        // If the permission is not stored, the method returns without touching the store or the
        // network.
        val updatedPermission = oldPermissionWithRef
            ?.permission
            ?.copy(facility = updatedFacility) ?: return

        val updatedPermissionWithRef = oldPermissionWithRef
            ?.copy(permission = updatedPermission) ?: return

        dataStorage.saveFacilityPermission(updatedPermissionWithRef)

        try {
            // Only the selected home floor is sent; the other four facility fields are passed as
            // null.
            val updatedFacilityNetwork = NetworkData.Location.Permission
                .Facility(selectedHomeFloor, null, null, null, null)

            val response = settingsService.updateFacility(permissionId, updatedFacilityNetwork)
            response.checkForGeneralNetworkErrorsAndThrow()
        }
        catch (e: Exception) {
            // Any failure, including the status check, writes the pre-change permission back and
            // rethrows, so the store matches the server again.
            oldPermissionWithRef?.let { dataStorage.saveFacilityPermission(it) }
            throw e
        }
    }

    override suspend fun updatePermissionSettings(
        permissionId: String,
        permissionSettings: PermissionSettings
    ) {
        oldPermissionWithRef = dataStorage.loadFacilityPermission(permissionId)

        // An unchanged value skips both the store write and the request.
        if (oldPermissionWithRef?.permission?.settings == permissionSettings)
            return

        val updatedPermission = oldPermissionWithRef
            ?.permission
            ?.copy(settings = permissionSettings)

        // When the permission is missing locally, the request is still sent, but nothing is saved.
        if (updatedPermission != null) {
            val updatedPermissionWithRef = oldPermissionWithRef
                ?.copy(permission = updatedPermission) ?: return

            dataStorage.saveFacilityPermission(updatedPermissionWithRef)
        }

        // A failure here leaves the new settings in the store; the caller must call
        // restoreOldPermissionSettings to undo them.
        val response = settingsService.updatePermissionSettings(permissionId, permissionSettings.toNetworkModel())
        response.checkForGeneralNetworkErrorsAndThrow()
    }

    override suspend fun insertOrUpdateAlexaDevice(alexaDevice: AlexaDevice) {
        dataStorage.insertOrUpdateAlexaDevice(alexaDevice)
    }

    override suspend fun deleteAlexaDevice(alexaDevice: AlexaDevice) {
        // The server is called first, so the local copy is deleted only after a successful
        // response.
        val response = settingsService.deleteAlexaDevice(alexaDevice.permissionId, alexaDevice.id)
        response.checkForGeneralNetworkErrorsAndThrow()
        dataStorage.deleteAlexaDevice(alexaDevice)
    }

    override suspend fun patchAlexaDevice(alexaDevice: AlexaDevice) {
        // The local copy is updated only after the server accepts the change; a failure leaves the
        // store untouched.
        val response = settingsService.updateAlexaDevice(
            alexaDevice.permissionId,
            alexaDevice.id,
            alexaDevice.toNetworkModel()
        )

        response.checkForGeneralNetworkErrorsAndThrow()
        insertOrUpdateAlexaDevice(alexaDevice)
    }

    override suspend fun sendAlexaParingCode(permissionId: String, alexaParingCode: String): NetworkData.Location.Permission.AlexaSettings.AlexaDevice? {
        // The created device is returned to the caller but is not saved here.
        val response = settingsService.createAlexaDevice(permissionId, AlexaParingCodeModel(alexaParingCode))
        response.checkForAddAlexaErrorsAndThrow()
        return response.body()
    }

    override suspend fun updateAccountSettings(accountSettings: AccountSettings) {
        oldAccountSettings = dataStorage.loadAccountSettings()

        if (oldAccountSettings == accountSettings)
            return

        // Saved before the request; on failure the caller undoes it with
        // restoreOldAccountSettings.
        dataStorage.saveAccountSettings(accountSettings)

        val response = settingsService.updateAccountSettings(accountSettings.toNetworkModel())
        response.checkForGeneralNetworkErrorsAndThrow()
    }

    override suspend fun restoreOldAccountSettings() {
        oldAccountSettings?.let { dataStorage.saveAccountSettings(it) }
    }

    override suspend fun updateFavouriteLiftGroups(permissionId: String, favouriteLiftGroupIds: List<String>) {
        // Takes only the current emission of the lift group flow, not later updates.
        val liftGroups = dataStorage.observeLiftGroups(permissionId).first()

        //Check if favourite has changed
        if (!haveLiftGroupsFavouriteChanges(liftGroups, favouriteLiftGroupIds))
            // The comparison is order-sensitive, so the same ids in a different order still count
            // as a change.
            return

        // Each group is marked a favourite exactly when its id is in the given list, so groups
        // left out of the list lose the flag.
        liftGroups.forEach { liftGroup ->
            val favourite = favouriteLiftGroupIds.contains(liftGroup.id)

            dataStorage.saveLiftGroup(liftGroup.copy(favourite = favourite))
        }

        try {
            val response = settingsService.updateFavouriteLiftGroups(permissionId, favouriteLiftGroupIds)
            response.checkForGeneralNetworkErrorsAndThrow()
        }
        catch (e: Exception){
            // Writes back the unmodified groups captured before the loop, then rethrows.
            liftGroups.forEach { liftGroup ->
                dataStorage.saveLiftGroup(liftGroup)
            }
            throw e
        }
    }

    override suspend fun updateAppSettings(appSettings: AppSettings) {
        oldAppSettings = dataStorage.loadAppSettings()

        if (oldAppSettings == appSettings)
            return

        dataStorage.saveAppSettings(appSettings)

        // A failed status throws here, before SIP handling, and leaves the new settings stored
        // until restoreOldAppSettings is called.
        val response = settingsService.updateAppSettings(appSettings.toNetworkModel())
        response.checkForGeneralNetworkErrorsAndThrow()

        // SIP changes run only after the server accepted the settings, and their errors are logged
        // instead of thrown, so the update still counts as successful.
        try {
            handleSipRegistrations(appSettings, oldAppSettings)
            // This unregisters from the SIP manager on every saved change, whether or not video
            // calling changed.
            handleSipTransportProtocolChange()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override suspend fun restoreOldPermissionSettings() {
        oldPermissionWithRef?.let { dataStorage.saveFacilityPermission(it) }
    }

    override suspend fun restoreOldAppSettings() {
        oldAppSettings?.let { dataStorage.saveAppSettings(it) }
    }

    private fun handleSipTransportProtocolChange() {
        sipManager.unregister()
    }

    suspend fun handleSipRegistrations(
        appSettings: AppSettings,
        oldAppSettings: AppSettings?,
    ) {
        // If no snapshot existed, the old value is null. For example, if the new value is false,
        // null differs from false, so push registration runs.
        val oldVideoCallSettings = oldAppSettings?.videoCallDisabledByUser
        val newVideoCallSettings = appSettings.videoCallDisabledByUser

        if (oldVideoCallSettings == newVideoCallSettings) return

        // Only an explicit true unregisters; false or null registers.
        if (newVideoCallSettings == true)
            sipPushProviderInteractor.unregisterSipPush()
        else
            sipPushProviderInteractor.registerSipPush()
    }

    private fun Response<*>.checkForGeneralNetworkErrorsAndThrow() {
        // Branches are checked in order: 200 or 204 passes, 400 throws IllegalStateException with
        // the error body, a maintenance response throws MaintenanceModeException, and any other
        // code throws IllegalStateException with the status.
        when {
            isOK() -> return
            isBadRequest() -> error("Cannot handle ${errorBody()}")
            isInMaintenanceMode() -> throw MaintenanceModeException(message())
            else -> error("Cannot handle response with status ${code()}")
        }
    }

    private fun Response<NetworkData.Location.Permission.AlexaSettings.AlexaDevice>.checkForAddAlexaErrorsAndThrow() {
        when {
            // A 404 throws before the general checks, so it never reaches the generic status
            // message.
            code() == 404 -> error("")
            else -> {
                checkForGeneralNetworkErrorsAndThrow()
            }
        }
    }

    /** Compares the stored lift groups with the given favourite lift group ids
     *  and checks if favourite has changed
     */
    private fun haveLiftGroupsFavouriteChanges(
        currentLiftGroups: List<LiftGroup>,
        favouriteLiftGroupIds: List<String>
    ): Boolean {
        // Keeps the stored order of favourite ids, which must match the order of the given list
        // for the two to compare as equal.
        val currentFavouriteLiftGroupIds = currentLiftGroups
            .filter { it.favourite }
            .map { it.id }

        return currentFavouriteLiftGroupIds != favouriteLiftGroupIds
    }

    private fun <T> Response<T>.isBadRequest(): Boolean = code() == 400

    private fun <T> Response<T>.isOK(): Boolean = code() == 200 || code() == 204

    private fun PermissionSettings.toNetworkModel(): NetworkData.Location.Permission.PermissionSettings = NetworkData
        .Location.Permission.PermissionSettings(
            autoLiftForIntercom = autoLiftForIntercom,
            missedCallPicture = missedCallPicture,
            autoLiftForAccess = autoLiftForAccess,
            smartphoneKey = smartphoneKey
        )

    private fun AppSettings.toNetworkModel(): NetworkData.AppSettings {
        val videoCallDisabledByUser = videoCallDisabledByUser
        val smartphoneKeyDisabledByUser = smartphoneKeyDisabledByUser
        val noBulletinDisabledByUser = bulletinNotificationsDisabledByUser
        val notificationWhenLiftIsCalled = liftCallNotificationDisabledByUser
        val isInPrivateMode = udpActivated

        // The first and last arguments are positional, so they depend on the constructor's
        // parameter order.
        return NetworkData.AppSettings(
            noBulletinDisabledByUser,
            help = null,
            smartphoneKeyDisabledByUser = smartphoneKeyDisabledByUser,
            videoCallDisabledByUser = videoCallDisabledByUser,
            liftCallNotificationDisabledByUser = notificationWhenLiftIsCalled,
            isInPrivateMode
        )
    }

    /**
     * The first field is passed as null; the device id reaches the service as a separate argument
     * in patchAlexaDevice.
     */
    private fun AlexaDevice.toNetworkModel(): NetworkData.Location.Permission.AlexaSettings.AlexaDevice =
        NetworkData.Location.Permission.AlexaSettings.AlexaDevice(
            null,
            buildingId,
            description,
            sourceFloor
        )
}
