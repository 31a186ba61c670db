/*
 * Turns incoming push events into app actions: lift-call and bulletin pushes become notifications,
 * each gated by a feature flag, while token and SIP methods pass registration on to the user
 * service, SIP push provider and SIP controller. A bulletin first starts background user-data
 * work, then is dropped if its feature is off or its validity start is more than
 * BULLETIN_VALID_DAYS old. The only state is the injected collaborators.
 */
package com.telnolor.kone.residential.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.push.model.LiftCallPayload
import com.telnolor.kone.residential.push.model.MessageModel
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.network.model.user.RegisterForApiPushesRequest
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.videocall.sip.SipManager
import java.util.Date
import retrofit2.HttpException

/** A bulletin pushed more than this many days after it became valid is not shown any more. */
private const val BULLETIN_VALID_DAYS = 7

class PushMediator(private val userService: UserService,
                   private val sipPushProviderInteractor: SipPushProviderInteractor,
                   private val notificationInteractor: NotificationController,
                   sipManager: SipManager,
                   private val userDataManager: BackgroundWorkInteractor,
                   private val appStateInteractor: AppStateInteractor,
                   private val accessControlManager: AccessControlManager,
                   private val featureInteractor: FeatureInteractor,
                   private val timeUtil: TimeUtil,
                   private val appServiceManager: SipController
        ) {

    fun resetAccessControl() {

     accessControlManager.initBle()
    }

    /**
     * Starts the same background user-data work that handleNewBulletin starts.
     */
    suspend fun prepareUserData(context: Context?) {
        userDataManager.startWork()
    }

    suspend fun handleLiftCall(payload: LiftCallPayload) {
        // When the elevator call feature is off, nothing is shown.
        if(!featureInteractor.isElevatorCallNotificationEnabled()) return
        notificationInteractor.updateNotification(payload.liftName, payload.source, payload.destination)
    }

    suspend fun handleNewBulletin(model: MessageModel) {
        // The work starts before the feature and expiry checks, so it runs even for bulletins that
        // are then dropped.
        userDataManager.startWork()
        if(!featureInteractor.isBulletinFeatureEnabled()) return
        if(isMessageExpired(model)) return
        // A non-numeric id turns into null through toIntOrNull.
        notificationInteractor.showProgress(model.title, model.body, model.id.toIntOrNull())
    }

    /**
     * Converts the validity start from the given time zone before testing its age. A message
     * without validity falls back to timestamp 0 in "UTC" and takes the same age test.
     */
    private fun isMessageExpired(model: MessageModel): Boolean {
        val validFrom = model.validity?.from ?: 0L
        val clientTimeZone = model.validity?.timeZone ?: "UTC"
        val convertedTimestamp = timeUtil.toTimeZoneMillis(validFrom, clientTimeZone)
        return timeUtil.isOlderThanDays(Date(convertedTimestamp), BULLETIN_VALID_DAYS)
    }

    suspend fun connectSipPush() {
        sipPushProviderInteractor.registerSipPush()
    }

    suspend fun registerSipAccount(uri: String) {
        // Sends the fixed action "PortSip.REGISTER" with the uri to the SIP controller.
        appServiceManager.startSipService("PortSip.REGISTER", uri)
    }

    suspend fun isAppInactive(): Boolean {
        val appState = appStateInteractor.determineCurrentAppState()
        // Only NotLoggedIn, LoggedOut and WizardRequired count as inactive. Every other state
        // returns false.
        return when(appState) {
            AppStateInteractor.AppState.NotLoggedIn,
            AppStateInteractor.AppState.LoggedOut,
            AppStateInteractor.AppState.WizardRequired-> true
            else-> false
        }
    }

    suspend fun registerPushTokenWithApi(token: String) {
        // A response that is not successful is thrown as HttpException, so callers must catch it
        // to handle a rejected token.
        userService.registerPushNotificationToken(RegisterForApiPushesRequest(token)).let {
            if (!it.isSuccessful) throw HttpException(it)
        }
    }

    suspend fun handleSipPushToken(token: String) {
        sipPushProviderInteractor.updatePushToken(token)
    }

    fun onFirebaseMessage(message: RemoteMessage) {
    }

}
