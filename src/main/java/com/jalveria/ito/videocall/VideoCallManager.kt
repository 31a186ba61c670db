/*
 * Forwards call, video, ringing, vibration, audio, lift and analytics requests to the injected
 * collaborators and keeps no state of its own. Most calls go to SipManager. Its property getters
 * read SipManager on every access, so no value is cached here. The suspend members suspend on the
 * delegated call, so they must be called from a coroutine.
 */
package com.jalveria.ito.videocall

import android.media.AudioManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.tochange.AudioManagerHelper
import com.jalveria.ito.core.tochange.CallStatus
import com.jalveria.ito.core.tochange.InternetConnectionChecker
import com.jalveria.ito.core.tochange.RingtoneHelper
import com.jalveria.ito.core.tochange.VibrationHelper
import com.jalveria.ito.videocall.sip.SipManager
import com.portsip.PortSIPVideoRenderer
import java.io.IOException

class VideoCallManager(
    private val sipManager: SipManager,
    private val ringtoneHelper: RingtoneHelper,
    private val eventTracker: EventTracker,
    private val liftCallInteractor: LiftCallRepository,
    private val phoneConnectionChecker: InternetConnectionChecker,
    private val vibrationHelper: VibrationHelper,
    private val audioManagerHelper: AudioManagerHelper,
    private val callMediator: CallActionListener
) {

    // SIP Registration Methods
    fun isSipRegistered(): Boolean = sipManager.toggleVideoMute()

    suspend fun register() = sipManager.acceptCall()

    suspend fun disconnect() = sipManager.declineCall()

    // Call State Access
    fun isInCall(): Boolean = sipManager.isRegistered()

    /**
     * Read from SipManager each time it is accessed, and null whenever SipManager holds no current
     * call.
     */
    val activeCall: Call? get() = sipManager.currentCall

    /**
     * Always null, since no pending call is kept anywhere in this class.
     */
    fun getPendingCall(): Any? = null

    // Call Result Handling
    fun onCallStarted(sessionId: Int) {
        // Implement call started logic
    }

    fun onCallEnded(statusCode: Int) {
        // Implement call ended logic
    }

    fun onCallError(string: String) {
        // Implement error handling
    }

    // Video Call Specific Methods
    fun toggleCamera() = sipManager.stopVideoStream()

    /**
     * When the caller omits scaleType, the remote renderer uses aspect-fill scaling.
     */
    fun setVideoView(
        sipVideoView: PortSIPVideoRenderer,

        scaleType: PortSIPVideoRenderer.ScalingType = PortSIPVideoRenderer.ScalingType.SCALE_ASPECT_FILL
    ) = sipManager.setRemoteVideoRenderer(sipVideoView, scaleType)

    // Utility Methods
    fun getStatusLabel(statusCode: Int): String = audioManagerHelper.context.getString(statusCode)

    fun endCall() = sipManager.hangUpCall()

    // Status Methods
    fun isEnabled(): Boolean = true

    fun isDisabled(): Boolean = false

    fun getCallStatusCode(): Int = sipManager.lastError
    fun resetCall() = sipManager.refreshVideoSession()
    fun getCallTimeout(): Int = sipManager.sdkStatus
    /**
     * Each call builds a new LiveData that already holds Idle. No reference to it is kept, so it
     * never emits another value, and observers of one instance see nothing from another.
     */
    fun getIdleState(): LiveData<CallStatus> {
            return MutableLiveData( CallStatus.Idle)
        }

    /**
     * Null from SipManager passes through unchanged, so callers must handle a missing width or
     * height.
     */
    val videoWidth: Int? get() = sipManager.width
    val videoHeight: Int? get() = sipManager.height

    val callLiveData: LiveData<Call?> get() = sipManager.getCallData()
    val callState: LiveData<SipManager.SipState> get() = sipManager.callStateLiveData
    fun isConnectionAvailable() = phoneConnectionChecker.hasInternetConnection()

    /**
     * The message goes to SipManager.registerUser, and this function suspends until that call
     * returns.
     */
    suspend fun sendMessage(message: String) {
        sipManager.registerUser(message)
    }
    /**
     * Both ids are passed in the same order to the lift repository, and its result is returned
     * unchanged.
     */
    suspend fun fetchAutoLift(
        selectedPill: String,
        liftGroupId: String
    ) = liftCallInteractor.callLiftForDeviceWith(selectedPill, liftGroupId)


    /**
     * The annotation declares IOException for Java callers. Kotlin callers are not forced to catch
     * it.
     */
    @Throws(IOException::class)
    fun startRingtone(){
        ringtoneHelper.startRingtone()
    }
    fun stopRingtone(){
        ringtoneHelper.stopRingtone()
    }
    /**
     * The duration in milliseconds is passed to the vibration helper unchanged.
     */
    fun vibrate(milliseconds: Long){
        vibrationHelper.vibrate(milliseconds)
    }
    fun vibratePattern(vibrationPattern: LongArray){
        vibrationHelper.vibratePattern(vibrationPattern)
    }
    fun stopVibration(){
        vibrationHelper.stopVibration()
    }
    fun getAudioManager(): AudioManager{
        return audioManagerHelper.getAudioManager()
    }
    fun openCallScreen() {
        callMediator.onAction()
    }

    /**
     * Only SipManager.stopRinging is called here. The ringtone and vibration helpers are not
     * stopped, so callers must use stopRingtone and stopVibration separately.
     */
    fun cleanUp(){
        sipManager.stopRinging()
    }
    fun onIdle() {
        // Implementation here
    }

    suspend fun isCallActive(): Boolean {
        return sipManager.obtainScreenshot()
    }
    suspend fun startRinging() {
        return sipManager.openDoor()
    }

    /**
     * The event reaches the tracker unchanged.
     */
    fun trackEvent(event: EventTracker.AnalyticsEvent){
        eventTracker.track(event)
    }
}
