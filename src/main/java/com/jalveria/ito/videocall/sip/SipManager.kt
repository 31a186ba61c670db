/*
 * Handles the incoming-call side of a SIP intercom video call on Android through a PortSipBridge.
 * A push triggers registration, onIncomingCall turns the caller URI into a Call, and UI actions,
 * remote events and a 20-second timeout drive the call until clearCallState and unregister reset
 * everything. The current Call and SipState are kept in LiveData that is only written from
 * coroutines launched on the main dispatcher, so reads made right after a setter may still see the
 * old value. After every unregister, the SDK is set up again through init.
 */
package com.jalveria.ito.videocall.sip

import android.content.Context
import android.media.AudioRecord
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.data.entities.data.Intercom
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.PermissionHandler
import com.jalveria.ito.videocall.Call
import com.jalveria.ito.videocall.sip.listener.SipEventListener
import com.portsip.PortSIPVideoRenderer
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.core.Logger
import org.koin.core.KoinComponent

/**
 * Core manager for SIP-based video calls.
 *
 * Drives the PortSIP SDK via [PortSipBridge] and manages the call lifecycle,
 * including state transitions, registration, incoming calls, media handling,
 * and notifications.
 *
 * Uses [SipMediator] for storage access and [EventTracker] for analytics.
 */
open class SipManager(
    private val context: Context,
    internal val portSipSdkInteractor: PortSipBridge,
    internal val eventTracker: SipEventTracker,
    internal val sipMediator: SipMediator,
    internal val notificationInteractor: NotificationController
) : KoinComponent {

    /**
     * Call states published through callStateLiveData; the object states are singletons, so they
     * can be compared with != as in onVideoFrame.
     */
    sealed class SipState {
        object ActivityRegistering : SipState()
        object Streaming : SipState()
        object Incoming : SipState()
        object Dismissed : SipState()
        /**
         * The code argument is accepted but not stored, so observers cannot read it; Failed keeps
         * its code (2 for a missing SIP account, 0 for a connection failure).
         */
        class Accepted(code: Int = 0) : SipState()
        object Ended : SipState()
        class Failed(val code: Int) : SipState()
        object Idle : SipState()
        object Busy : SipState()
        object Declining : SipState()
        object Suspended : SipState()
    }

    /**
     * Holds the Call being handled; currentCall and hasActiveCall read it through the open
     * getCallData, so a subclass override changes both.
     */
    private val callData = MutableLiveData<Call?>(null)
    val currentCall: Call?
        get() = getCallData().value
    open fun getCallData(): MutableLiveData<Call?> = callData
    val hasActiveCall: Boolean
        get() = currentCall != null

    private val callStateData = MutableLiveData<SipState>(SipState.Idle)
    val callStateLiveData: LiveData<SipState> = callStateData
    /**
     * Exposes the same object as callStateLiveData, so external writes here bypass the main-thread
     * dispatch of setCallState.
     */
    val callStateMutable: MutableLiveData<SipState> = callStateData
    val callState: SipState?
        get() = callStateData.value

    val sdkStatus: Int
        get() = portSipSdkInteractor.status

    /**
     * Receives this manager, so events reported by the listener call back into the methods below.
     */
    internal val eventListener = SipEventListener(this, eventTracker)

    /**
     * Holds the last decoded remote video frame; obtainScreenshot treats null as "no picture
     * possible", and clearCallState resets it.
     */
    open var frame: ByteArray? = null
    val lastError: Int get() = portSipSdkInteractor.lastError
    var width = 0
        private set
    var height = 0
        private set
    /**
     * At most one incoming-call timeout is pending, because scheduleIncomingCallTimeout cancels
     * any earlier job first.
     */
    private var timeoutJob: Job? = null
    /**
     * Set in handleRegistrationOnPush and read in onIncomingCall; when true, the incoming call
     * skips the notification and DND branches.
     */
    private var onScreenRegistration = false
    private var videoMuted = false
    private var remoteRenderer: PortSIPVideoRenderer? = null

    /**
     * Returns true below Android R without checks; from R on, it needs both the permission
     * handler's approval and a microphone probe that succeeds.
     */
    private fun canWeSeeUserWithoutAsk(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true
        }

        val permissionHandler: PermissionHandler = getKoin().get()
        val hasPermissionForVideo = permissionHandler.hasPermission()
        Logger.debug("hasPermissionForVideo: $hasPermissionForVideo")
        if (!hasPermissionForVideo) {
            return false
        }

        // Building and releasing an AudioRecord tests mic access; any exception counts as no
        // access.
        val canAccessMic = try {
            AudioRecord.Builder().build().release()
            true
        } catch (t: Exception) {
            Logger.debug("canAccessMic Exception: $t")
            false
        }
        Logger.debug("canAccessMi: $canAccessMic")

        return canAccessMic
    }

    init {
        init()
    }

    /**
     * Called from the constructor and again at the end of each unregister, so the SDK setup
     * closure re-runs after every teardown.
     */
    fun init() {
        Logger.debug("SIP init")
        GlobalScope.launch(Dispatchers.IO, block = SipManagerInitClosure(this))
    }


    /**
     * Example: after a push, the timeout starts; if onIncomingCall does not run within 20000 ms,
     * the notification is hidden, the call is cleared, and the SIP user is unregistered.
     */
    private fun scheduleIncomingCallTimeout() {
        if (timeoutJob != null) {
            cancelIncomingCallTimeout()
        }

        Logger.debug("IncomingCallTimeout: Unregister user in 20 seconds if you incoming call was called")
        timeoutJob = GlobalScope.launch(Dispatchers.IO) {
            delay(20000)
            notificationInteractor.hideNotification()
            setCurrentCall(null)
            unregister()
        }
    }

    private fun cancelIncomingCallTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null

        Logger.debug("IncomingCallTimeout is canceled.")
    }

    /**
     * Failures are only reported to eventTracker: a missing account or a non-zero register result
     * ends the method silently, so registerUser continues either way.
     */
    suspend fun setUser(user: String) {
        try {
            val sipAccount = sipMediator.getSipAccount(user) ?: throw RuntimeException("sip account $user not found in database")

            var ret = portSipSdkInteractor.register(
                sipAccount.name,
                sipAccount.password,
                sipAccount.proxyHost,
                sipAccount.proxyPort
            )
            if (ret != 0) {
                eventTracker.reportSipNumberReason(user, ret.toString())
                Logger.warn("SipManager - setUser: Set sip sdk user with result '$ret'")
                return
            }
        } catch (exc: Exception) {
            eventTracker.reportSipNumberReason(user, exc.toString())
        }
    }

    /**
     * Main.immediate sets the value at once when already on the main thread, otherwise the write
     * is queued.
     */
    fun setCurrentCall(value: Call?) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            getCallData().value = value
        }
    }

    /**
     * Plain Main always queues the write, so callState read right after this call still shows the
     * previous state.
     */
    fun setCallState(value: SipState?) {
        GlobalScope.launch(Dispatchers.Main) {
            callStateData.value = value
        }
    }

    /**
     * Passes the result of the permission and mic check straight to setMuted.
     */
    private fun updateEarlyMedia() {
        val canEnableEarlyMedia = canWeSeeUserWithoutAsk()
        Logger.warn("canEnableEarlyMedia: $canEnableEarlyMedia")

        portSipSdkInteractor.setMuted(canEnableEarlyMedia)
    }

    fun release() {
        unregister()
    }

    /**
     * After a 2000 ms delay, releases the SDK, resets state and call, then calls init;
     * clearCallState already reset both earlier, and this repeats it.
     */
    fun unregister() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            Logger.debug("SIP unregister")
            portSipSdkInteractor.releaseResources()
            eventTracker.reportPlain()
            setCallState(SipState.Idle)
            setCurrentCall(null)
            init()
        }
    }

    /**
     * Order matters: the timeout and early-media setting are applied, then the SDK is shut down
     * before the new user is registered and a codec is selected.
     */
    suspend fun registerUser(caller: String) {
        scheduleIncomingCallTimeout()
        updateEarlyMedia()
        Logger.debug("registerUser $caller")
        portSipSdkInteractor.shutdown()


        setUser(caller)

        val transportProtocol = sipMediator.determineSipTransportProtocol()

        // Only the selectCodec result decides between the error report and the success report; any
        // failure inside setUser is not seen here.
        val result = portSipSdkInteractor.selectCodec(60, 3)
        if (result != 0) {
            eventTracker.reportPortSipError(result, caller, transportProtocol)
            Logger.debug("SIP registration failed with error code: %s", result)
            return
        }

        Logger.warn("SIP registration success with code: %s", result)
        eventTracker.reportSipErrorCode(result, caller, transportProtocol)
    }

    internal suspend fun registerInActivity(caller: String) {
        Logger.debug("registerSipInActivity $caller")
        setCallState(SipState.ActivityRegistering)

        // With do-not-disturb active, the call is rejected right away instead of showing a
        // notification.
        if (sipMediator.isDndActive()) {
            rejectCallDueToDoNotDisturbMode()
        } else {
            notificationInteractor.displayCallNotification(caller, false)
        }
    }

    /**
     * Does nothing unless door-phone mode is activated; without granted permission, it only
     * restarts the timeout.
     */
    suspend fun handleRegistrationOnPush(caller: String) {
        if (!sipMediator.isDoorPhoneActivated()) {
            return
        }
        val permissionHandler: PermissionHandler = getKoin().get()
        // Stored for onIncomingCall, which runs later for the same push.
        onScreenRegistration = requiresOnScreenRegistration()

        if (permissionHandler.isGranted()) {
            when {
                // Permission granted and onscreen registration - > run activity
                onScreenRegistration -> {
                    registerInActivity(caller)
                }

                // Permission granted and background registration -> run regular process
                else -> {
                    registerUser(caller)
                }
            }
        }

        // Restarts the 20-second window, replacing the timer that registerUser may have just
        // started.
        scheduleIncomingCallTimeout()
    }

    /**
     * Called when a new incoming call is received.
     */
    suspend fun onIncomingCall(sessionId: Long, sipMessage: String, callerSipAccount: String) {
        val uri = sipMessage
        // The call has arrived, so the push timeout must not unregister the user mid-call.
        cancelIncomingCallTimeout()
        setCallState(SipState.Incoming)

        val intercom = resolveIntercom(uri)

        // An unknown intercom is reported with both usernames and rejected as busy before any Call
        // is created.
        if (intercom == null) {
            eventTracker.reportSipNumbers(extractUsername(callerSipAccount), extractUsername(uri))
            rejectWithBusy()
            return
        }

        // The username is taken from callerSipAccount and used to look up the local SIP account;
        // without that account, the state becomes Failed(2).
        val calleeSipAccount = extractUsername(callerSipAccount)
        val userSipAccount = sipMediator.getSipAccount(calleeSipAccount)
        if (userSipAccount == null) {
            setCallState(SipState.Failed(2))
            return
        }
        val timeStamp = System.currentTimeMillis()
        val isAutoLiftCallEnabled = sipMediator.isIntercomWithAutoLiftCallEnabled(
            userSipAccount,
            intercom
        )

        val currentCall = Call(
            sessionId,
            timeStamp,
            intercom.name,
            dtmf = intercom.dtmfCode,
            autoLiftCallEnabled = isAutoLiftCallEnabled,
            callerDeviceId = intercom.id,
            calleeSipAccount = calleeSipAccount,
        )

        setCurrentCall(currentCall)
        sipMediator.logCall(currentCall.calleeSipAccount, currentCall.callerName, timeStamp)

        eventTracker.reportIntercomName(intercom.name)
        portSipSdkInteractor.setSpeakerphone(true)

        // Resets videoMuted and configures media for the new session before any UI is shown.
        endSession(sessionId)
        stopRinging()

        if (userSipAccount.missedCallPicture) {
            takePictureOfMissedCall()
        }

        // In on-screen registration, the activity started by registerInActivity takes over the
        // call UI.
        if (onScreenRegistration) {
            return
        }

        when {
            // DND wins over display choice; above Android P a notification is shown, and on P or
            // older the call activity is opened directly.
            sipMediator.isDndActive() -> {
                handleUnansweredCall(userSipAccount.missedCallPicture)
            }

            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                notificationInteractor.displayCallNotification(null, true)
            }

            else -> {
                showFallbackCallUi()
            }
        }
    }


    /**
     * The intercom is looked up by the username part of the SIP URI, e.g. "sip:2001@host" looks up
     * "2001".
     */
    internal suspend fun resolveIntercom(sipMessage: String): Intercom? {
        val senderSipAccount = extractUsername(sipMessage)
        return sipMediator.getIntercom(senderSipAccount)
    }

    fun onCallDismissed() = setCallState(SipState.Dismissed)

    fun onVideoFrame(data: ByteArray, width: Int, height: Int) {
        // The first frame moves the state to Streaming; later frames skip the setter unless the
        // state has changed.
        if (callState != SipState.Streaming) {
            setCallState(SipState.Streaming)
        }
        Logger.verbose("received width is $width")
        Logger.debug("Workaround Received data")

        currentCall?.videoConnectionEstablished = true
        storeFrame(data, height, width)
    }

    /**
     * With automatic calls, a picture is taken first if possible; otherwise the call is rejected
     * as DND at once.
     */
    suspend fun handleUnansweredCall(automaticCall: Boolean) {
        when {
            automaticCall -> scheduleScreenshotAndRejectCallAfterwards()
            else -> {
                rejectCallDueToDoNotDisturbMode()
            }
        }
    }

    /**
     * Logs and notifies only when a call exists, and always sets Ended without clearing the call
     * or SDK.
     */
    suspend fun onCallCancelledFromRemote() {
        val call = currentCall
        if (call != null) {
            notifyMissedCall()
            sipMediator.logCall(call.calleeSipAccount, call.callerName, System.currentTimeMillis())
        }
        setCallState(SipState.Ended)
    }

    /**
     * Takes the text between the first ':' and the first '@', e.g. "sip:1001@host" gives "1001";
     * with no ':', it starts at index 0, and with no '@', substring throws.
     */
    private fun extractUsername(sipAddress: String): String {
        val startIndex = sipAddress.indexOf(":") + 1
        val endIndex = sipAddress.indexOf("@")

        return sipAddress.substring(startIndex, endIndex)
    }

    /**
     * Non-digit characters such as '*' give 0 after a warning, so they are sent as digit 0.
     */
    private fun parseDtmfDigit(digit: Char): Int {
        var code = 0

        try {
            code = digit.toString().toInt()
        } catch (e: NumberFormatException) {
            Logger.warn("conversion error when trying to convert dtmf value of '$digit' to int")
        }
        return code
    }

    /**
     * When a frame exists, the picture is saved and the call rejected at once; otherwise the
     * follow-up closure runs on the main thread.
     */
    suspend fun scheduleScreenshotAndRejectCallAfterwards() {
        val screenshotTaken = obtainScreenshot()
        if (screenshotTaken) {
            rejectCallDueToDoNotDisturbMode()
        } else {
            GlobalScope.launch(
                Dispatchers.Main,
                block = SipManagerScheduleScreenshotAndRejectCallAfterwardsClosure2(this)
            )
        }
    }

    /**
     * The call-log end, caller-name display and busy rejection happen only when a call exists; the
     * DND report and full cleanup happen in every case.
     */
    internal suspend fun rejectCallDueToDoNotDisturbMode() {
        currentCall?.let { call ->
            sipMediator.endCallLog(call.timeStamp, reason = CallLogEntry.ReasonType.DND)
            sipMediator.showCallerName(context, call.callerName)
            rejectWithBusy()
        }

        eventTracker.reportDoNotDisturbEnabled()
        clearCallState()
    }

    /**
     * Runs for each new incoming call, so the mute flag never carries over from an earlier call.
     */
    private fun endSession(sessionId: Long) {
        videoMuted = false
        portSipSdkInteractor.configureMedia(
            sessionId,
            false,
            false,
            false,
            true,
        )
    }

    /**
     * Sends the DTMF sequence twice, first with flag 1, then after 500 ms with flag 0, then
     * reports and hangs up through the mediator; does nothing without a current call.
     */
    suspend fun openDoor() {
        val call = currentCall ?: return
        sendDtmf(call, sendingDtmf = 1)
        delay(500L)
        sendDtmf(call, sendingDtmf = 0)
        eventTracker.reportCallerRelated(call.callerName)
        sipMediator.hangUp(call.timeStamp)
    }

    /**
     * Missed-call pictures are saved at most once per call, because of
     * hasMissedCallPictureAlreadyMade; regular call pictures can be saved repeatedly.
     */
    internal suspend fun saveCallPicture(isMissedCall: Boolean) {
        val call = currentCall

        if (call != null) {
            // Example name: timeStamp 12345 and random 678 give "missed_call_12345_678.jpg"; the
            // random part lies from 0 to 999999.
            val filePath = when {
                isMissedCall -> {
                    if (call.hasMissedCallPictureAlreadyMade) {
                        return
                    }
                    call.hasMissedCallPictureAlreadyMade = true
                    String.format("missed_call_%s_%s.jpg", call.timeStamp, Random().nextInt(1000000))
                }

                else -> {
                    String.format("call_%s_%s.jpg", call.timeStamp, Random().nextInt(1000000))
                }
            }
            // A null frame is saved as an empty byte array, but obtainScreenshot returns before
            // this when frame is null.
            sipMediator.saveScreenshot(filePath, frame ?: ByteArray(0), width, height)
            sipMediator.updateCallLogNumber(call.timeStamp, filePath)
        }
    }

    /**
     * Reapplies the current mute setting with the other media flags set, then detaches any
     * renderer from the session.
     */
    fun refreshVideoSession() {
        val call = currentCall
        if (call != null) {
            portSipSdkInteractor.configureMedia(
                call.sessionId,
                false,
                videoMuted,
                true,
                true,
            )
            portSipSdkInteractor.setVideoRenderer(call.sessionId, null)
        }
    }

    /**
     * The scaling type is applied even without a call, but the renderer is only stored and
     * attached when a current call exists.
     */
    fun setRemoteVideoRenderer(remoteVideoRenderer: PortSIPVideoRenderer, scaleType: PortSIPVideoRenderer.ScalingType) {
        Logger.debug("Called? $currentCall")

        remoteVideoRenderer.setScalingType(scaleType)
        currentCall?.let {
            Logger.warn("Let Called?")
            remoteRenderer = remoteVideoRenderer
            portSipSdkInteractor.enableVideo(it.sessionId, true)
            updateRemoteRenderer()
        }
    }

    /**
     * Targets the session of currentCall with code 486, the same code rejectSecondCall uses, and
     * always sets Busy.
     */
    private fun rejectWithBusy() {
        currentCall?.let {
            portSipSdkInteractor.setSessionState(it.sessionId, 486)
        }
        setCallState(SipState.Busy)
    }

    open fun showFallbackCallUi() {
        setCallState(SipState.Incoming)
        sipMediator.openCallActivity()
    }

    /**
     * Reports only calls that were never accepted, since acceptCall sets isAnwered.
     */
    private fun trackUnansweredCall() {
        val call = currentCall
        if (call != null && !call.isAnwered) {
            eventTracker.reportSipExternalClose()
        }
    }

    fun stopVideoStream() {
        currentCall?.let { portSipSdkInteractor.hangUp(it.sessionId) }
    }

    fun isRegistered(): Boolean = portSipSdkInteractor.isRunning

    fun openPortDisplay() {}

    /**
     * Detaching with null before attaching again forces the SDK to rebind the same renderer.
     */
    fun updateRemoteRenderer() {
        if (remoteRenderer != null && currentCall != null) {
            portSipSdkInteractor.setVideoRenderer(currentCall?.sessionId ?: 0L, null)
            portSipSdkInteractor.setVideoRenderer(currentCall?.sessionId ?: 0L, remoteRenderer)
        }
    }

    private fun storeFrame(buf: ByteArray?, h: Int, w: Int) {
        frame = buf
        width = w
        height = h
    }

    /**
     * Sends one digit per DTMF character, then a final call with code 10.
     */
    private fun sendDtmf(call: Call, sendingDtmf: Int) {
        val dtmfCode = call.dtmf

        for (i in 0 until dtmfCode.length) {
            sendDtmfDigit(call, sendingDtmf, parseDtmfDigit(dtmfCode[i]))
        }

        sendDtmfDigit(call, sendingDtmf, code = 10)
    }

    private fun sendDtmfDigit(call: Call, sendingDtmf: Int, code: Int) {
        portSipSdkInteractor.setVideoParams(call.sessionId, sendingDtmf, code, 160, true)
    }

    /**
     * When no frame is available yet, the picture attempt is left to a closure on the IO
     * dispatcher.
     */
    suspend fun takePictureOfMissedCall() {
        with(obtainScreenshot(true)) {
            if (!this) {
                GlobalScope.launch(Dispatchers.IO, block = SipManagerTakePictureOfMissedCallClosure2(this@SipManager))
            }
        }
    }

    /**
     * True only on Android R or newer when the permission or mic check fails.
     */
    private fun requiresOnScreenRegistration(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !canWeSeeUserWithoutAsk()).also {
            Logger.debug("SipSdk requiresOnScreenRegistration(): $it")
        }
    }

    /**
     * Returns false without saving when no frame has arrived; otherwise it saves and returns true.
     */
    suspend fun obtainScreenshot(missedCallPicture: Boolean = false): Boolean {
        if (frame == null) return false

        saveCallPicture(isMissedCall = missedCallPicture)
        return true
    }

    /**
     * Sets the notification channel for the caller only if the call was not answered.
     */
    private fun notifyMissedCall() {
        val call = currentCall
        if (call != null) {
            if (!call.isAnwered) {
                notificationInteractor.setChannel(call.callerName)
            }
        }
    }

    /**
     * The renderer is detached from the session before it is released, so the SDK never keeps a
     * released renderer.
     */
    private fun clearCallState() {
        cancelIncomingCallTimeout()
        portSipSdkInteractor.setSpeakerphone(false)
        currentCall?.let {
            portSipSdkInteractor.setVideoRenderer(it.sessionId, null)
        }
        frame = null
        remoteRenderer?.release()
        remoteRenderer = null

        // Starts the delayed SDK teardown; the call and state are reset right away below, and
        // reset again when unregister finishes.
        unregister()
        setCurrentCall(null)
        setCallState(SipState.Idle)
    }

    internal suspend fun markCallEnded(call: Call) {
        sipMediator.captureScreenshot(call.timeStamp)
    }


    // region Called from UI

    suspend fun acceptCall() {
        // Reports before the null check, so an accept tap without a call is still tracked.
        eventTracker.reportEmpty()
        val currentCall = currentCall ?: return

        Logger.debug("Screen: acceptCall")
        sipMediator.clearCallLog(currentCall.timeStamp)
        // Marking the call answered stops notifyMissedCall and trackUnansweredCall from treating
        // it as missed later.
        currentCall.isAnwered = true
        portSipSdkInteractor.setHold(currentCall.sessionId, true)
        portSipSdkInteractor.setSpeakerphone(false)
        setCallState(SipState.Accepted())
    }

    /**
     * Declining is published first; without a call, only the report and cleanup run.
     */
    suspend fun declineCall() {
        setCallState(SipState.Declining)
        val call = currentCall
        if (call == null) {
            eventTracker.reportRejectCallManually()
            clearCallState()
            return
        }

        markCallEnded(call)
        sipMediator.endCallLog(call.timeStamp)
        rejectWithBusy()
        eventTracker.reportUserRejectManually()
        eventTracker.reportRejectCallManually()
        clearCallState()
    }

    /**
     * The call is captured before clearCallState empties currentCall, so the IO closure and
     * closeSession still use its session.
     */
    fun hangUpCall() {
        val call = currentCall
        call ?: return
        GlobalScope.launch(Dispatchers.IO, block = SipManagerHangUpCallInlinedLetLambda1(call, this))
        portSipSdkInteractor.closeSession(call.sessionId)

        clearCallState()
    }

    /**
     * Returns the new mute state, or the old one unchanged when there is no call.
     */
    fun toggleVideoMute(): Boolean {
        currentCall?.let {
            videoMuted = !videoMuted
            portSipSdkInteractor.configureMedia(
                it.sessionId,
                false,
                videoMuted,
                false,
                false
            )
        }
        return videoMuted
    }

    fun stopRinging() {
        currentCall?.let {
            portSipSdkInteractor.setSessionVolume(it.sessionId, 3)
        }
    }

    // endregion

    // region Second call
    suspend fun rejectSecondCall(sessionId: Long, uri: String, callerSipAccount: String) {
        // Rejects a call that arrives during another call; a Call object is built only to log and
        // end its entry, and currentCall and state stay untouched.
        val call = resolveIntercom(uri)
        eventTracker.reportRejectDueToOngoingCall()

        if (call == null) {
            portSipSdkInteractor.setSessionState(sessionId, 486)
            return
        }

        val timeStamp = System.currentTimeMillis()
        val currentCall = Call(
            sessionId,
            timeStamp,
            call.name,
            dtmf = call.dtmfCode,
            autoLiftCallEnabled = false,
            callerDeviceId = call.id,
            calleeSipAccount = extractUsername(callerSipAccount),
        )

        sipMediator.logCall(currentCall.calleeSipAccount, currentCall.callerName, timeStamp)
        sipMediator.endCallLog(currentCall.timeStamp)
        portSipSdkInteractor.setSessionState(sessionId, 486)
    }

    fun onConnectionFailed() {
        setCallState(SipState.Failed(0))
    }

    /**
     * A message containing "cause=200" marks the call as answered elsewhere in the log; any other
     * message is treated as missed.
     */
    fun handleSipMessage(sipMessage: String) {
        if (sipMessage.contains("cause=200")) {
            GlobalScope.launch(Dispatchers.IO) {
                currentCall?.let { call ->
                    sipMediator.updateCallLogEntryToCallAnsweredElsewhere(call.timeStamp)
                }
                eventTracker.reportClosedByIntercom()
            }
        } else {
            notifyMissedCall()
            trackUnansweredCall()
        }

        // The notification and Ended state are set in both cases; cleanup runs only if a call is
        // still present.
        sipMediator.showIncomingNotification(context)
        setCallState(SipState.Ended)
        if (currentCall != null) {
            eventTracker.reportSipCallClosedExternally()
            clearCallState()
        }
    }

}
