/*
 * Reloads the user's data as background work and acts on the account status derived from the
 * response. If the user is still logged in, a status other than ACTIVE or ACTIVATION_REQUIRED
 * leads to tracking, notification handling, a stored logout reason and a logged-out state, in that
 * order. Otherwise it stores the response, picks a default facility permission when none is
 * selected, registers SIP push and recomputes the app state. startWork logs and swallows failures,
 * while stopWork lets them propagate.
 */
package com.jalveria.ito.core.interactors.impls

import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.interactors.enums.AccountStatusModel
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.model.data.DataResponse
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import logging.core.Logger
import retrofit2.Response

class UserDataManagerImpl(
    private val userService: UserService,
    private val dataStorage: ResidentialDataStore,
    private val accountStatusInteractor: AccountStatusRemoteSource,
    private val sipPushProviderInteractor: SipPushProviderInteractor,
    private val appStateInteractor: AppStateInteractor,
    private val notificationInteractor: NotificationController,
    private val eventTracker: EventTracker,
    private val logoutReasonStorage: LogoutReasonStorage
) : BackgroundWorkInteractor {

    override suspend fun startWork() {
        try {
            refreshUserData()
        } catch (ex: Exception) {
            Logger.error(ex)
        }
    }

    override suspend fun stopWork() {
        refreshUserData()
    }

    /**
     * The status is fetched before the login check, so a failing request or unparseable response
     * throws even for a logged-out user. When logged out, nothing is stored or changed.
     */
    suspend fun refreshUserData() {
        eventTracker.track(EventTracker.AnalyticsEvent.RefreshStart())
        val response = userService.loadUserData()
        val status = accountStatusInteractor.fetchAccountStatus(response)!!

        if (!appStateInteractor.isLoggedIn()) return

        if (shouldLogOut(status)) {
            // The event, notification and reason are all handled before markLoggedOut, and the
            // method returns so no fresh data is stored for a rejected account.
            trackAccountStatus(status)
            notifyAccountStatus(status)
            storeLogoutReason(status)
            appStateInteractor.markLoggedOut()
            return
        }

        updateUserData(response)
        cleanUpSelectedPermissionId()
        registerSipPush()
        appStateInteractor.determineAppState()
    }

    // Every status except these ends the session.
    private fun shouldLogOut(status: AccountStatusModel) = when (status) {
        // ACTIVATION_REQUIRED keeps the session, so its response still goes through the normal
        // update path below.
        AccountStatusModel.ACTIVE,
        AccountStatusModel.ACTIVATION_REQUIRED -> false

        else -> true
    }

    /**
     * A replaced smartphone stops the foreground notification; every other logout status only
     * dismisses it.
     */
    private fun notifyAccountStatus(status: AccountStatusModel) {
        when (status) {
            AccountStatusModel.UNREGISTERED_SMARTPHONE_ID -> {
                notificationInteractor.stopForeground()
            }

            else -> {
                notificationInteractor.dismiss()
            }
        }
    }

    /**
     * Only these three statuses store a reason; any other logout status, such as NO_PERMISSION,
     * leaves the stored reason untouched.
     */
    private fun storeLogoutReason(status: AccountStatusModel) {
        when (status) {
            AccountStatusModel.UNREGISTERED_SMARTPHONE_ID -> {
                logoutReasonStorage.setLogoutReason(LogoutReason.SMARTPHONE_REPLACEMENT)
            }

            AccountStatusModel.UNSUPPORTED -> {
                logoutReasonStorage.setLogoutReason(LogoutReason.UNSUPPORTED_VERSION)
            }

            AccountStatusModel.UNKNOWN_USER -> {
                logoutReasonStorage.setLogoutReason(LogoutReason.UNKNOWN_USER)
            }

            else -> Unit
        }
    }

    /**
     * Every status other than a replaced smartphone is tracked as LogoutUnknownUser, with the
     * status name attached to tell them apart.
     */
    private fun trackAccountStatus(status: AccountStatusModel) {
        when (status) {
            AccountStatusModel.UNREGISTERED_SMARTPHONE_ID -> eventTracker.track(
                EventTracker.AnalyticsEvent.UserDataEvent(
                    EventReasonContainer(EventReasonSource.App, EventErrorReason.LogoutSmartphoneReplace)
                )
            )
            else -> eventTracker.track(
                EventTracker.AnalyticsEvent.UserDataEvent(
                    EventReasonContainer(EventReasonSource.App, EventErrorReason.LogoutUnknownUser, status.name)
                )
            )
        }
    }

    private suspend fun updateUserData(response: Response<DataResponse>) {
        // A null body skips both storing and key-tag cleanup.
        val dataResponse = response.body() ?: return
        dataStorage.storeDataResponse(dataResponse)
        // A location without kenNumber contributes an empty string. With no locations the list is
        // empty, and that empty list is still passed to deleteKeyTags.
        val locations = dataResponse.locations?.map { it.kenNumber.orEmpty() }.orEmpty()
        dataStorage.deleteKeyTags(locations)
    }

    private suspend fun registerSipPush() {
        sipPushProviderInteractor.registerSipPush()
    }

    private suspend fun cleanUpSelectedPermissionId() {
        // An existing selection is kept; only when none is stored is the first loaded permission
        // chosen. With no permissions, or none with an id, nothing is saved.
        if (dataStorage.loadSelectedFacilityPermission() != null) return

        val defaultFacility = dataStorage.loadPermissions()?.firstOrNull()
        val permissionId = defaultFacility?.permission?.id ?: return

        Logger.log("LifeCycle: update to PermissionID: $permissionId")
        dataStorage.saveSelectedFacilityPermission(permissionId)
    }
}
