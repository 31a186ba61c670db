/*
 * Runs a foreground Android service that holds one WebSocket to a lift-state feed. It turns the
 * socket's events into analytics events, notifications, vibration and updater commands.
 * onStartCommand opens the socket through the injected factory only while the webSocket field is
 * null, and the inner listener handles the socket's callbacks. Messages are processed one at a
 * time on IO coroutines, and each state update restarts a single timeout job and feeds the
 * updater. Close codes and failures decide which notification is posted and whether the current
 * call is removed; onFailure and every onClosed end with stopSelf.
 */
package com.jalveria.ito.core.elevator

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Vibrator
import com.google.gson.Gson
import com.jalveria.ito.core.data.entities.LiftCall
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.notification.NotificationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.core.Logger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.koin.android.ext.android.inject

/**
 * 1000 is the WebSocket protocol's normal-closure code; the three 4xxx values lie in the 4000–4999
 * range the protocol leaves to applications, and the listener branches on them in onClosing and
 * onClosed.
 */
private const val CLOSING_CODE_OK = 1000
private const val CLOSING_CODE_BAD_GATEWAY = 4545
private const val CLOSING_CODE_NO_CALL_EXISTS = 4404
private const val CLOSING_CODE_NO_LIFT_STATE = 4504

class LiftStateTrackingService : Service() {

    private val webSocketFactory: LiftWebSocketFactory by inject()
    internal val liftStateUpdater: LiftStateUpdater by inject()
    private val notificationFactory: NotificationController by inject()
    internal val eventTracker: EventTracker by inject<EventTracker>()
    /**
     * Built during construction with this service as its argument, so it exists before onCreate
     * runs.
     */
    internal val liftCallStateNotificationHandler = LiftStateNotificationHandler(this)

    /**
     * Null means no live connection: onStartCommand connects only when it is null, and
     * removeCurrentLiftCall and onDestroy set it back to null.
     */
    private var webSocket: WebSocket? = null
    private var timeoutJob: Job? = null
    private var pingJob: Job? = null
    /**
     * Default quiet interval in seconds, used until startPingTimer stores another value.
     */
    private var pingIntervalSeconds = 45

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // Called again in onStartCommand; on API 26 and newer both entry points promote the
        // service with the same notification id 3962.
        startForegroundIfNeeded()
        eventTracker.track(EventTracker.AnalyticsEvent.ServiceStarted(this::class.java.name))
    }

    override fun onDestroy() {
        Logger.debug("LiftCallService onDestroy. closing webSocket = [$webSocket]")
        // cancel drops the connection at once without a close handshake, unlike the close call in
        // removeCurrentLiftCall.
        webSocket?.cancel()
        webSocket = null
        super.onDestroy()

        eventTracker.track(EventTracker.AnalyticsEvent.ServiceStopped(this::class.java.name))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundIfNeeded()
        Logger.debug("LiftCallService onStartCommand - webSocket = [$webSocket]")
        // A repeated start command keeps the existing socket instead of opening a second one.
        if (webSocket == null) {
            connect()
        }

        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance's webSocket is null, so onStartCommand connects again.
        return Service.START_STICKY
    }

    private fun connect() {
        webSocket = webSocketFactory.execute(LiftStateWebSocketListener())
    }

    private fun startForegroundIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(3962, notificationFactory.buildNotification())
        }
    }

    /**
     * Maps null or "" to "" and passes any other text unchanged; onClosed passes a non-null
     * reason, so there it returns the reason as is.
     */
    internal fun sanitizeReason(webSocketReason: String?) = if (webSocketReason.isNullOrEmpty()) "" else webSocketReason

    /**
     * Ends the current call: stops the timeout so it cannot fire later, closes with code 1000 and
     * reason "served", forgets the socket so the next start command reconnects, and resets the
     * updater on an IO coroutine.
     */
    internal fun removeCurrentLiftCall() {
        timeoutJob?.cancel()
        webSocket?.close(CLOSING_CODE_OK, "served")
        webSocket = null
        GlobalScope.launch(Dispatchers.IO) {
            liftStateUpdater.reset()
        }
    }

    /**
     * Packs code and reason into one text, e.g. code "4404" and reason "gone" give "code: 4404,
     * reason_message: gone"; onFailure passes "${response?.code}", which becomes "null" when there
     * is no response.
     */
    internal fun trackReason(
        source: EventReasonSource,
        reasonName: EventErrorReason,
        code: String,
        reason: String,
    ) = eventTracker.track(
        EventTracker.AnalyticsEvent.ErrorEvent(
            EventReasonContainer(source, reasonName, "code: $code, reason_message: $reason")
        )
    )

    /**
     * Uses the same text format as trackReason, but is always attributed to FlowApi and sent as a
     * CodeEvent with an integer code.
     */
    internal fun trackReasonWithCode(
        reasonName: EventErrorReason,
        code: Int,
        reason: String,
    ) = eventTracker.track(
        EventTracker.AnalyticsEvent.CodeEvent(
            EventReasonContainer(EventReasonSource.FlowApi, reasonName, "code: $code, reason_message: $reason")
        )
    )

    /**
     * Records free text as a MessageEvent from the App source with reason ParsingException.
     */
    internal fun trackReasonMessage(
        text: String,
    ) = eventTracker.track(
        EventTracker.AnalyticsEvent.MessageEvent(
            EventReasonContainer(EventReasonSource.App, EventErrorReason.ParsingException, "reason_message: $text")
        )
    )

    /**
     * Gives one 500 ms vibration; resetTimeoutFor calls it when the door is open at the user's
     * floor.
     */
    internal fun vibrateDevice() {
        val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(500L)
    }

    internal inner class LiftStateWebSocketListener : WebSocketListener() {

        internal val gson = Gson()
        internal val service: LiftStateTrackingService get() = this@LiftStateTrackingService
        /**
         * Holds the last message-processing job; each new message waits on it, so updates apply in
         * arrival order.
         */
        private var messageJob: Job? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            Logger.debug("onOpen() called with: webSocket = [$webSocket], response = [$response]")
            eventTracker.track(EventTracker.AnalyticsEvent.OnOpenWebsocket())
            // The open handling runs in a coroutine on IO, so this callback returns at once.
            GlobalScope.launch(
                Dispatchers.IO,
                block = LiftStateTrackingServiceLiftStateWebSocketListenerOnOpenClosure(this, webSocket)
            )
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            Logger.debug("onMessage() called with: webSocket = [$webSocket], text = [$text]")
            val previous = messageJob
            val block: suspend CoroutineScope.() -> Unit =
                LiftStateTrackingServiceLiftStateWebSocketListenerOnMessageClosure(this, webSocket, text)
            // Each job joins the previous one before running its block: if messages A and B
            // arrive, B's block starts only after A's has finished, even though the IO dispatcher
            // uses several threads.
            messageJob = GlobalScope.launch(Dispatchers.IO) {
                previous?.join()
                block()
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Logger.debug("onFailure() called with: webSocket = [$webSocket], t = [$t], response = [$response]")
            // With no HTTP response, both code and reason become the text "null".
            trackReason(
                source = EventReasonSource.Unknown,
                reasonName = EventErrorReason.WebsocketFail,
                code = "${response?.code}",
                reason = "${response?.message}"
            )
            // A failure always notifies an unexpected closure, clears the call and stops the
            // service.
            liftCallStateNotificationHandler.onUnexpectedClosure()
            removeCurrentLiftCall()
            stopSelf()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            Logger.debug("onClosing() called with: webSocket = [$webSocket], code = [$code], reason = [$reason]")
            // Only 4404 and 4504 remove the call here; 1000 just records a normal close, and any
            // other code notifies an unexpected closure but leaves the socket and call in place.
            when (code) {
                CLOSING_CODE_NO_CALL_EXISTS -> {
                    Logger.debug("onClosing() CLOSING_CODE_NO_CALL_EXISTS - removing lift call and posting nothing")
                    trackReason(
                        source = EventReasonSource.FlowApi,
                        reasonName = EventErrorReason.NoCallsExists,
                        code = "$code",
                        reason = "$reason"
                    )
                    // Both 4404 and 4504 post the same not-obtainable notification; only the
                    // tracked reason differs.
                    liftCallStateNotificationHandler.onNoLiftStateObtainable()
                    removeCurrentLiftCall()
                }

                CLOSING_CODE_NO_LIFT_STATE -> {
                    Logger.debug("onClosing() CLOSING_CODE_NO_CALL_EXISTS - removing lift call and posting Events.LiftCallStateNotObtainable")
                    trackReason(
                        source = EventReasonSource.FlowApi,
                        reasonName = EventErrorReason.UnobtainableLiftState,
                        code = "$code",
                        reason = "$reason"
                    )
                    liftCallStateNotificationHandler.onNoLiftStateObtainable()
                    removeCurrentLiftCall()
                }

                CLOSING_CODE_OK -> {
                    trackReasonWithCode(
                        reasonName = EventErrorReason.NormalClosing,
                        code = code,
                        reason = reason
                    )
                    Logger.debug("onClosing() closed normally")
                }

                else -> {
                    Logger.debug("onClosing() CLOSING_CODE_NO_CALL_EXISTS - removing lift call and posting Events.LiftCallUnexpectedClosure")
                    trackReasonWithCode(
                        reasonName = EventErrorReason.UnknownError,
                        code = code,
                        reason = reason
                    )
                    liftCallStateNotificationHandler.onUnexpectedClosure()
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Logger.debug("onClosed() called with: webSocket = [$webSocket], code = [$code], reason = [$reason]")
            // 4545 counts as a timeout and notifies an unexpected closure; 1000 records a close
            // event; any other code is tracked as unknown without a notification.
            when (code) {
                CLOSING_CODE_BAD_GATEWAY -> {
                    Logger.debug("onClosed() CLOSED_TIMEOUT. removing lift call and posting Events.LiftCallUnexpectedClosure. stopping service")
                    trackReason(
                        source = EventReasonSource.Unknown,
                        reasonName = EventErrorReason.Timeout,
                        code = "$code",
                        reason = sanitizeReason(reason)
                    )
                    liftCallStateNotificationHandler.onUnexpectedClosure()
                }

                CLOSING_CODE_OK -> {
                    eventTracker.track(EventTracker.AnalyticsEvent.OnCloseWebsocket())
                }

                else -> {
                    trackReason(
                        source = EventReasonSource.Unknown,
                        reasonName = EventErrorReason.UnknownError,
                        code = "$code",
                        reason = reason
                    )
                }
            }
            // Every close path ends the service, whatever the code.
            stopSelf()
        }

        internal suspend fun handleLiftStateUpdate(model: LiftCall.LiftStateModel, webSocket: WebSocket?) {
            // The timeout is restarted before the arrival check, so even the final update restarts
            // it.
            resetTimeoutFor(model, webSocket)
            updateLiftPositionOrFinish(model)
        }

        // Longer timeout while the door is open so the user has time to enter
        internal suspend fun resetTimeoutFor(model: LiftCall.LiftStateModel, webSocket: WebSocket?) {
            if (isDoorOpenAtUserFloor(model)) {
                vibrateDevice()
            }
            // For example, an open door gives 120 s and any other state 30 s; vibration happens
            // only when the door is also open at the user's floor.
            val timeoutInSeconds = if (model.doorIsOpen()) {
                120
            } else 30
            resetTimeout(webSocket, timeoutInSeconds)
        }

        private fun isDoorOpenAtUserFloor(model: LiftCall.LiftStateModel) = model.doorIsOpen() && model.elevatorIsAtUserFloorAndDoorIsOpen()

        internal suspend fun updateLiftPositionOrFinish(model: LiftCall.LiftStateModel) {
            // Arrival only posts the notification; otherwise the updater gets the destination
            // floor mark first, then the source floor mark.
            if (model.liftArrivedAtFinalDestination()) {
                Logger.debug("onMessage() lift arrived at final destination - removing current lift call and posting Events.OnLiftArrived")
                liftCallStateNotificationHandler.onLiftArrived()
            } else {
                liftStateUpdater.sendCommand(model.destinationFloorMark, model.sourceFloorMark)
            }
        }
    }

    /**
     * True when the updater's value, compared as epoch milliseconds, is earlier than now; a null
     * value becomes 0 and so always counts as timed out.
     */
    internal suspend fun hasWebSocketTimedOut() = (liftStateUpdater.awaitDelay() ?: 0L) < System.currentTimeMillis()

    internal suspend fun resetTimeout(webSocket: WebSocket?, timeoutInSeconds: Int = 30) {
        Logger.debug("resetting timeout")

        // Hands the same seconds value to the updater before the timeout job restarts.
        liftStateUpdater.moveToFloor(timeoutInSeconds)

        // Cancelling first keeps at most one timeout job, so only the latest state update's
        // timeout can fire.
        timeoutJob?.cancel()
        timeoutJob = GlobalScope.launch(
            Dispatchers.IO,
            block = LiftStateTrackingServiceResetTimeoutClosure2(this, timeoutInSeconds, webSocket)
        )
    }

    // Keeps the socket alive: a ping after each quiet interval, restarted by every message.
    internal fun startPingTimer(webSocket: WebSocket, intervalSeconds: Int) {
        // Stored in the field so later resetPingTimer calls reuse it.
        pingIntervalSeconds = intervalSeconds
        resetPingTimer(webSocket)
    }

    internal fun resetPingTimer(webSocket: WebSocket) {
        // Cancelling the old job restarts the count; the loop then waits the interval (the 45 s
        // default gives 45000 ms) and sends "ping", stopping once send returns false, as OkHttp
        // does when the socket is closing, closed or its queue is full.
        pingJob?.cancel()
        pingJob = GlobalScope.launch(Dispatchers.IO) {
            do {
                delay(pingIntervalSeconds * 1000L)
            } while (webSocket.send("ping"))
        }
    }

    enum class LiftState {
        Arrived,
        UnexpectedClosure,
        NotObtainable,
        StateReceived,
        Called,
    }
}
