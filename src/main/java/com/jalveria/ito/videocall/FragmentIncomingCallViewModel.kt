/*
 * Drives an incoming-call screen by holding data-binding observables for ringing, the accept
 * button, view visibility and the screenshot flag, and turning user actions into calls on the
 * VideoCallManager mediator. endCall starts the ringtone and vibration, and stopCall silences
 * both. acceptCall and declineCall each go through stopCall first. Registration and disconnect run
 * in viewModelScope on Dispatchers.IO, so they can still be running after the method that launched
 * them returns.
 */
package com.jalveria.ito.videocall

import android.media.AudioManager
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.telnolor.base.viewmodel.BaseEventHandler as BaseItem
import com.jalveria.ito.core.logging.firebase.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.core.Logger

class FragmentIncomingCallViewModel(private val mediator: VideoCallManager) : BaseItem() {
    val sipState = mediator.callState
    /**
     * Read once at construction, so currentCall starts from this snapshot and nothing here updates
     * it afterwards.
     */
    private val call: Call? = mediator.activeCall
    val incomingCall = mediator.callLiveData
    val ringing = ObservableBoolean(true)
    val acceptVisible = ObservableBoolean(true)
    val currentCall = ObservableField(call)
    val visibility = ObservableInt(View.INVISIBLE)
    val screenshotTaken = ObservableBoolean(false)
    val stateIndex = ObservableInt(0)

    companion object {
        // Default vibration pattern = no delay then vibrate to alert user
        private val vibrationPattern = longArrayOf(0, 500, 1000)
    }

    private fun hideView() {
        visibility.set(View.GONE)
    }

    /** Vibrates only when the ringer is in normal or vibrate mode */
    private fun vibrateIfSilent() {
        // The when has no else, so RINGER_MODE_SILENT or any other mode leaves the phone still.
        when (mediator.getAudioManager().ringerMode) {
            AudioManager.RINGER_MODE_VIBRATE,
            AudioManager.RINGER_MODE_NORMAL -> mediator.vibratePattern(vibrationPattern)
        }
    }

    fun acceptCall() {
        acceptVisible.set(false)
        // The ringtone is stopped at once, without waiting for registration to finish.
        viewModelScope.launch(Dispatchers.IO) {
            mediator.register()
        }
        stopCall()
    }

    fun declineCall() {
        stopCall()
        ringing.set(false)
        viewModelScope.launch(Dispatchers.IO) {
            mediator.disconnect()
        }
        // The decline is reported as an error label right away, then the mediator goes idle, even
        // if the disconnect coroutine is still running.
        mediator.onCallError(mediator.getStatusLabel(CallMessages.DECLINED))
        mediator.onIdle()
    }

    fun onRingingStopped() {
        // The view stays visible while the mediator reports enabled.
        if (!mediator.isEnabled()) hideView()
    }

    fun endCall() {
        try {
            mediator.startRingtone()
        } catch (e: Exception) {
            Logger.debug(e)
            mediator.onCallStarted(CallMessages.ERROR)
        }
        vibrateIfSilent()
    }

    fun stopCall() {
        try {
            mediator.stopRingtone()
        } catch (e: Exception) {
            Logger.debug(e)
            mediator.onCallStarted(CallMessages.ERROR)
        }
        mediator.stopVibration()
    }

    fun takeScreenshot() {
        mediator.trackEvent(EventTracker.AnalyticsEvent.TakeScreenshot())
        // The analytics event is tracked before this check, so it is sent whether or not a call is
        // active.
        viewModelScope.launch {
            if (mediator.isCallActive()) {
                mediator.onCallError(mediator.getStatusLabel(CallMessages.SCREENSHOT_TAKEN))
                mediator.vibrate(50L)
                screenshotTaken.set(true)
            } else {
                mediator.onCallEnded(CallMessages.ENDED)
            }
        }
    }
}
