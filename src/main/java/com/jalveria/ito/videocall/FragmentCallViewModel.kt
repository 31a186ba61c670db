/*
 * Backs the video call screen with observable data-binding state, held in CallUiState and in the
 * view model, and sets it from calls into the VideoCallManager mediator. load must run first: when
 * there is no active call it opens the call screen, and otherwise it seeds the auto-lift and
 * speaker state and then shows caller info and controls. A door press starts the lift flow, which
 * checks autoLiftEnabled, then autoLiftPending, then liftCalled, then connectivity before it
 * requests a lift. onLiftResponse and cancelLift apply the result and reset those flags.
 */
package com.jalveria.ito.videocall

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.network.model.lift.AutoLiftResponse
import com.jalveria.ito.core.tochange.CallStatus
import com.jalveria.ito.core.viewmodel.BaseViewModel
import com.jalveria.ito.videocall.sip.SipEventTracker
import com.jalveria.ito.videocall.sip.SipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentCallViewModel(
        internal val mediator: VideoCallManager,
        internal val sipEventTracker: SipEventTracker,
) : BaseViewModel() {

    /**
     * Read once at construction. A null call makes load open the call screen, and every later
     * call-dependent step returns early.
     */
    internal val call: Call? = mediator.activeCall

    val sipEvents: LiveData<SipManager.SipState> = mediator.callState
    val callStatusEvents: LiveData<CallStatus> = mediator.getIdleState()

    /**
     * Reads mediator.isDisabled(). Its only use is in loadCallState, where it seeds
     * autoLiftPending.
     */
    val isConnected get() = mediator.isDisabled()

    val uiState = CallUiState()

    inner class CallUiState {
        val callerName = ObservableField("")
        val screenshotVisible = ObservableBoolean(false)
        val liftVisibility = ObservableInt(INVISIBLE)
        val connectingVisible = ObservableBoolean(false)
        val videoVisibility = ObservableInt(INVISIBLE)
        val micVisibility = ObservableInt(VISIBLE)
        val timerVisibility = ObservableInt(VISIBLE)
        val doorButtonEnabled = ObservableBoolean(true)
        val controlsEnabled = ObservableBoolean(true)
        val liftButtonVisibility = ObservableInt(INVISIBLE)
        val liftIconVisibility = ObservableInt(INVISIBLE)
        val progressVisible = ObservableBoolean(false)
        val doorVisibility = ObservableInt(INVISIBLE)
        val floorVisibility = ObservableInt(INVISIBLE)
        val callTimeVisibility = ObservableInt(INVISIBLE)

        private var liftPending = ObservableBoolean(false)
        private var progressShown = ObservableBoolean(false)
        private var endedVisible = ObservableBoolean(false)
        private var feedbackVisible = ObservableBoolean(false)

        // Hides the lift, lift icon, door, floor and call-time views. It leaves the lift button,
        // mic and controlsEnabled alone.
        fun resetControls() {
            liftVisibility.set(INVISIBLE)
            liftIconVisibility.set(INVISIBLE)
            doorVisibility.set(INVISIBLE)
            floorVisibility.set(INVISIBLE)
            callTimeVisibility.set(INVISIBLE)
        }

        fun hideLift() = liftVisibility.set(INVISIBLE)
        fun hideLiftIcon() = liftIconVisibility.set(INVISIBLE)
        fun showLiftButton() = liftButtonVisibility.set(VISIBLE)
        fun disableControls() = controlsEnabled.set(false)
        fun enableControls() = controlsEnabled.set(true)
        fun disableDoorButton() = doorButtonEnabled.set(false)
        fun enableDoorButton() = doorButtonEnabled.set(true)
        fun showLiftIcon() = liftIconVisibility.set(VISIBLE)

        // Only flagged while the lift button is not shown.
        fun markLiftPending() {
            // Once cancelLift has shown the lift button, later door presses no longer set the
            // flag.
            if (liftButtonVisibility.get() != VISIBLE) {
                liftPending.set(true)
            }
        }

        fun showLift() = liftVisibility.set(VISIBLE)
        fun showProgress() = progressShown.set(true)
        fun hideMic() = micVisibility.set(INVISIBLE)
        fun showMic() = micVisibility.set(VISIBLE)

        fun showEnded() = endedVisible.set(true)
        fun showConnecting() = connectingVisible.set(true)
        fun showFeedback() = feedbackVisible.set(true)
        fun showScreenshot() = screenshotVisible.set(true)


    }

    val statusVisibility = ObservableInt(VISIBLE)
    private val progress = ObservableFloat(0f)
    val floorText = ObservableField("")
    val controlsVisibility = ObservableInt(INVISIBLE)
    private var controlsReady = true
    val speakerOn = ObservableBoolean(true)
    val videoEnabled = ObservableBoolean(false)

    private var autoLiftEnabled = false
    /**
     * True while a lift request is in flight, or when seeded by isConnected at load.
     * onLiftResponse and cancelLift clear it.
     */
    internal var autoLiftPending = false
    private val isVideoConnected: Boolean get() = call?.videoConnectionEstablished ?: false
    /**
     * Set only after a successful lift response. When true, openDoor reports an ongoing elevator
     * instead of requesting again.
     */
    internal var liftCalled = false

    private fun resetProgress() {
        uiState.resetControls()
        progress.set(0f)
    }

    /**
     * The status label is used as a format string. For a label "Floor %s" and destination "7", the
     * text is "Floor 7". A null destination arrives here as an empty string.
     */
    private fun showDestinationFloor(destinationFloor: String) {
        val text = mediator.getStatusLabel(CallMessages.DESTINATION_FLOOR)
        floorText.set(String.format(text, destinationFloor))
    }

    private fun showCallerInfo() {
        uiState.callerName.set(call?.callerName)
        statusVisibility.set(VISIBLE)
        uiState.enableControls()
        // Example: if the mediator is disabled but video is connected, the mic is hidden here, and
        // then showCallControls in load shows it again.
        if (!mediator.isEnabled() || !isVideoConnected) {
            uiState.hideMic()
        }
    }

    fun showCallControls() {
        if (!isVideoConnected) return
        if (!controlsReady) return
        uiState.showMic()
        controlsVisibility.set(VISIBLE)
    }

    fun takeScreenShot() {
        viewModelScope.launch(Dispatchers.IO) {
            mediator.isCallActive()
            mediator.onCallEnded(CallMessages.SCREENSHOT)

            mediator.vibrate(50)
            uiState.showScreenshot()
        }
    }


    fun refreshVideoState() {
        videoEnabled.set(mediator.isSipRegistered())
    }

    fun load() {
        // Runs first so that no state is loaded or shown without a call.
        if (closeIfNoCall()) return

        loadCallState()
        showCallerInfo()
        showCallControls()
    }

    private fun closeIfNoCall(): Boolean {
        if (call != null) return false
        mediator.openCallScreen()
        return true
    }

    private fun loadCallState() {
        call ?: return
        autoLiftEnabled = call.autoLiftCallEnabled
        autoLiftPending = isConnected
        speakerOn.set(mediator.isInCall())
    }

    fun toggleSpeaker() {
        // Flips the flag and calls a different mediator method for each direction.
        if (speakerOn.get()) {
            mediator.getCallTimeout()
            speakerOn.set(false)
        } else {
            mediator.getCallStatusCode()
            speakerOn.set(true)
        }
    }

    fun endCall() {
        uiState.disableControls()
        mediator.endCall()
        mediator.onCallEnded(CallMessages.CALL_END)
    }

    /**
     * Unlike endCall, this reports a manual hang-up and hides the status and controls instead of
     * disabling them and reporting CALL_END.
     */
    fun dismissCall() {
        sipEventTracker.reportManualHangUp()
        mediator.endCall()
        statusVisibility.set(GONE)
        controlsVisibility.set(INVISIBLE)
    }

    fun openDoor() {
        uiState.disableDoorButton()
        uiState.disableControls()
        // Runs alongside the rest of this method. About two seconds later it re-enables controls,
        // even when the lift branch below disabled them.
        viewModelScope.launch(Dispatchers.Default) {
            mediator.startRinging()
            mediator.vibrate(100)
            delay(2000)
            uiState.enableDoorButton()
            uiState.enableControls()
        }

        // Without auto lift, no lift is requested. The press only reports the reason and shows the
        // connecting state.
        if (!autoLiftEnabled) {
            sipEventTracker.reportEventReason(EventErrorReason.AutoElevatorCallNotAvailable)
            uiState.showConnecting()
            return
        }

        resetProgress()
        uiState.showLift()
        // An earlier request is still pending, so no second request is sent.
        if (autoLiftPending) {
            uiState.markLiftPending()
            sipEventTracker.reportEventReason(EventErrorReason.HasOngoingElevator)
            return
        }

        if (liftCalled) {
            uiState.hideLiftIcon()
            uiState.enableControls()

            sipEventTracker.reportEventReason(EventErrorReason.HasOngoingElevator, "liftCalledAlready: $liftCalled")
        } else {
            // Disabled here and re-enabled by checkPreconditionsAndCallLift once its coroutine has
            // finished.
            uiState.disableControls()
            uiState.showLiftIcon()
            checkPreconditionsAndCallLift()
        }

        uiState.markLiftPending()
    }

    internal fun cancelLift() {
        // Clearing both flags lets the next door press request the lift again.
        liftCalled = false
        autoLiftPending = false
        resetProgress()
        uiState.showLiftButton()
        uiState.showFeedback()
        uiState.enableControls()
    }

    private fun checkPreconditionsAndCallLift() {
        viewModelScope.launch(Dispatchers.IO) {
            when {
                // liftCalled is checked again inside the coroutine, because a response may have
                // arrived since openDoor tested it.
                liftCalled -> uiState.showEnded()
                mediator.isConnectionAvailable() -> {
                    // Set before callLift, so a door press during the request takes the pending
                    // branch in openDoor.
                    autoLiftPending = true
                    callLift()
                }
                else -> {
                    sipEventTracker.reportNoInternet()
                    cancelLift()
                }
            }
            // Runs after every branch, including the no-connection path where cancelLift has
            // already enabled controls.
            uiState.enableControls()
        }
    }

    internal fun callLift() {
        // The request is skipped when there is no call or auto lift is turned off for it.
        call ?: return
        if (!call.autoLiftCallEnabled) return
        viewModelScope.launch(Dispatchers.Default, block = FragmentCallViewModelCallLiftClosure(this))
    }

    internal fun onLiftResponse(liftCallInformation: AutoLiftResponse) {
        uiState.showProgress()
        showDestinationFloor(liftCallInformation.destination.orEmpty())
        uiState.enableControls()
        liftCalled = true
        // Clearing the pending flag and setting liftCalled routes later door presses to the
        // already-called branch.
        autoLiftPending = false
    }
}
