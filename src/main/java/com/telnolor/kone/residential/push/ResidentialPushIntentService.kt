/*
 * Receives Firebase Cloud Messaging pushes and token renewals and hands them to PushMediator on
 * background coroutines. Each incoming payload is first written to the lift call event log on the
 * calling thread. A coroutine then drops it if the app is inactive, otherwise asks
 * PushMessageParser which kind it is and runs the matching handler. New tokens are sent to the
 * API, with success or failure reported to the EventTracker. Service creation and destruction are
 * also tracked.
 */
package com.telnolor.kone.residential.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telnolor.kone.residential.push.model.LiftCallPayload
import com.telnolor.kone.residential.push.model.MessageModel
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger
import org.koin.android.ext.android.get

class ResidentialPushIntentService : FirebaseMessagingService() {

    /**
     * Koin resolves these dependencies when the service instance is constructed.
     */
    private val messageParser: PushMessageParser = get()
    private val eventTracker: EventTracker = get()
    private var context: Context = get()
    private val pushMediator: PushMediator = get()
    private val pushStorage: LiftCallEventLogger = get()

    /**
     * Each predicate delegates to one parser check, and the routing in onMessageReceived follows
     * the parser method called, not the wrapper's name.
     */
    private fun isBulletinMessage(message: RemoteMessage) = messageParser.isCallCancelled(message)
    private fun isLiftCallMessage(message: RemoteMessage) = messageParser.isSipPush(message)
    private fun isDeviceMessage(message: RemoteMessage) = messageParser.isResidentMessage(message)
    private fun isBackgroundSyncMessage(message: RemoteMessage) = messageParser.isLiftCallPush(message)
    private fun logRemoteMessage(message: RemoteMessage) {
        // The mediator runs in its own coroutine, so handleDeviceMessage carries on without
        // waiting for it.
        GlobalScope.launch(Dispatchers.Default) {
            pushMediator.onFirebaseMessage(message)
        }
    }

    private fun reportTokenFailure(e: Exception) {
        // This key serves as the fallback text for both the reason source and the error
        // classifier.
        val failedMsg = "system_push_token_transmit_fail"
        eventTracker.track(
                EventTracker.AnalyticsEvent.PushTokenTransmitFailed(
                        EventReasonContainer(
                                EventReasonSource.fromException(e, failedMsg),
                                EventTracker.AnalyticsEvent.ErrorClassifier.classify(e, failedMsg),
                                e.message.orEmpty()
                        )
                )
        )
    }

    private fun parseLiftCall(message: RemoteMessage) = messageParser.parseLiftCallPayload(message)
    private fun parseMessageModel(message: RemoteMessage) = messageParser.parseMessage(message)
    private fun extractMessageId(message: RemoteMessage) = messageParser.getPushType(message)

    override fun onMessageReceived(message: RemoteMessage) {
        // Logged before the inactivity check, so payloads that are later dropped are still
        // recorded.
        pushStorage.logMessage(message.data.toString())
        GlobalScope.launch(Dispatchers.Default) {
            try {
                Logger.debug(message.data.toString())
                Logger.debug("AppState is ${pushMediator.isAppInactive()}")
                if (pushMediator.isAppInactive()) return@launch
                // The checks run in this order and the first match wins: a message passing both
                // isResidentMessage and isLiftCallPush is handled only as a device message. A
                // message matching none is ignored.
                when {
                    isDeviceMessage(message) -> handleDeviceMessage(message)
                    isBackgroundSyncMessage(message) -> handleBackgroundSync()
                    isBulletinMessage(message) -> handleNewBulletin(message)
                    isLiftCallMessage(message) -> handleLiftCall(message)
                }
            } catch (e: Exception) {
                // This also catches failures from handleLiftCall and handleDeviceMessage, which
                // have no try of their own.
                Logger.error(e)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        GlobalScope.launch(Dispatchers.Default) {
            // While the app is inactive the token is neither sent nor tracked.
            if (pushMediator.isAppInactive()) return@launch
            Logger.info("push token received")
            try {
                pushMediator.registerPushTokenWithApi(token)
                eventTracker.track(EventTracker.AnalyticsEvent.PushTokenTransmitted())
            } catch (e: Exception) {
                // The failure is reported and logged but not rethrown, so the coroutine ends
                // normally.
                reportTokenFailure(e)
                Logger.debug("failed to register push message token")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val serviceName = ResidentialPushIntentService::class.java.name
        eventTracker.track(EventTracker.AnalyticsEvent.ServiceCreated(serviceName))
    }

    override fun onDestroy() {
        super.onDestroy()
        val serviceName = ResidentialPushIntentService::class.java.name
        eventTracker.track(EventTracker.AnalyticsEvent.ServiceDestroyed(serviceName))
    }

    private suspend fun handleBackgroundSync() {
        try {
            // If preparing user data throws, access control is not reset.
            pushMediator.prepareUserData(context)
            pushMediator.resetAccessControl()
        } catch (e: Exception) {
            Logger.error("failed to handle background data sync with exception: $e")
        }
    }

    private suspend fun handleLiftCall(message: RemoteMessage) {
        // A null parse result means nothing is logged or forwarded.
        parseLiftCall(message)?.let { liftCall ->
            pushStorage.logLiftCall(liftCall)
            pushMediator.handleLiftCall(liftCall)
        }
    }

    private suspend fun handleNewBulletin(message: RemoteMessage) {
        // Parsing sits outside the try, so a parse exception reaches the catch in
        // onMessageReceived.
        val msg = parseMessageModel(message) ?: return
        try {
            pushMediator.handleNewBulletin(msg)
        } catch (e: Exception) {
            Logger.error("failed to handle new bulletin and data sync with exception: $e")
        }
    }

    private suspend fun handleDeviceMessage(message: RemoteMessage) {
        logRemoteMessage(message)
        // A null push type becomes an empty string, which is still logged and registered.
        val sipUserId = extractMessageId(message) ?: ""
        pushStorage.logSipNumber(sipUserId)
        pushMediator.registerSipAccount(sipUserId)
    }
}
