/*
 * Passes the mediator's call and call-state LiveData to the activity and drives data-binding
 * visibility for the top bar, bottom bar and progress indicator. load resets the status text, then
 * either shows the loading UI with a mediator cleanUp or shows the connecting UI with a resetCall,
 * depending on mediator.isEnabled, and may request the slide-down animation. updateUiForCallState
 * hides the bottom bar once the video connection is established.
 */
package com.jalveria.ito.videocall

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.telnolor.base.viewmodel.BaseEventHandler as CoreViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ActivityCallViewModel(private val mediator: VideoCallManager) : CoreViewModel() {

    private var slideDownFinished = false

    /**
     * These are the mediator's own LiveData objects, so the activity's observers see mediator
     * updates directly.
     */
    val callLiveData = mediator.callLiveData
    val callStateLiveData = mediator.callState

    /**
     * Both bars start invisible while progress starts visible, until load or updateUiForCallState
     * changes them.
     */
    val topBarVisibility = ObservableInt(View.INVISIBLE)

    val bottomBarVisibility = ObservableInt(View.INVISIBLE)

    private val inputDialButtonVisibility = ObservableBoolean(false)

    private val slideDownRequested = ObservableBoolean(false)

    private val statusTextResId = ObservableField(DEFAULT_STATUS_TEXT)

    val progressVisibility = ObservableInt(View.VISIBLE)

    private var currentStatusTextRes = DEFAULT_STATUS_TEXT

    fun acceptCall() {
        // Registration runs on the IO dispatcher and is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            mediator.register()
        }
    }

    fun updateUiForCallState() {
        // With no call yet, bar visibility is left unchanged.
        val call = callLiveData.value ?: return
        if (call.videoConnectionEstablished) {
            hideBottomBar()
        } else {
            showBottomBar()
        }
    }

    fun terminateCall() {
        mediator.endCall()
    }

    fun load() {
        resetStatusText()
        // Enabled shows the bottom bar and calls cleanUp; disabled hides the bottom bar, shows the
        // top bar and calls resetCall.
        if (mediator.isEnabled()) {
            showLoadingUi()
        } else {
            showConnectingUi()
        }
        requestSlideDownAnimation()
    }

    private fun resetStatusText() {
        progressVisibility.set(View.VISIBLE)
        // Status text is restored from currentStatusTextRes, which starts as DEFAULT_STATUS_TEXT.
        statusTextResId.set(currentStatusTextRes)
    }

    private fun requestSlideDownAnimation() {
        val call = mediator.activeCall
        // The request is set only when a call exists and neither the view-model flag nor the
        // call's own flag marks the animation as finished.
        if (call != null && !slideDownFinished && !call.slideDownCallAnimationFinished) {
            slideDownRequested.set(true)
        }
    }

    private fun showConnectingUi() {
        hideBottomBar()
        showTopBar()
        mediator.resetCall()
    }

    private fun hideBottomBar() {
        bottomBarVisibility.set(View.INVISIBLE)
    }

    private fun showLoadingUi() {
        showBottomBar()
        mediator.cleanUp()
    }

    private fun showBottomBar() {
        bottomBarVisibility.set(View.VISIBLE)
    }

    private fun showTopBar() {
        topBarVisibility.set(View.VISIBLE)
    }

    companion object {
        private val DEFAULT_STATUS_TEXT = AttrRes.actionBarStyle
    }
}
