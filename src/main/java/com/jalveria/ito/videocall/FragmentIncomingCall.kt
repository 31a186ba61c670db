/*
 * Shows an incoming call, with the view model's sipState and incomingCall LiveData driving the
 * video view and the view model's visibility and stateIndex fields. Each resume binds the sip
 * video view to the injected VideoCallManager with aspect-fit scaling, toggles the camera, routes
 * volume keys to the notification stream and starts a delayed screen check. That check only sets a
 * flag from a background coroutine. The next onPause reads the flag and stops the call through the
 * view model. The call is also stopped in onDestroy.
 */
package com.jalveria.ito.videocall

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.videocall.databinding.FragmentIncomingCallBinding
import com.jalveria.ito.videocall.sip.SipManager
import com.portsip.PortSIPVideoRenderer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class FragmentIncomingCall : BaseFragment<FragmentIncomingCallViewModel, FragmentIncomingCallBinding>() {
    /**
     * Set from a background coroutine by the screen check, then read and cleared on the main
     * thread in onPause.
     */
    private var dismissRequested = false

    private val controller: VideoCallManager by inject()

    /**
     * Runs on every resume and on each non-null incomingCall update, so the camera is toggled each
     * time.
     */
    private fun configureVideoRenderer() {
        controller.setVideoView(
            binding.sipVideoView,
            PortSIPVideoRenderer.ScalingType.SCALE_ASPECT_FIT)

        controller.toggleCamera()
    }

    private fun setNotificationVolumeStream() {
        activity?.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION)
    }

    private fun onCallUpdated(call: Call?) {
        call?.apply {
            configureVideoRenderer()
        }
    }

    /**
     * Streaming hides the view and Suspended, Incoming and Dismissed show it. ActivityRegistering
     * sets stateIndex to 0, Ended releases the video view and any other state is ignored.
     */
    private fun onCallStateChanged(callState: SipManager.SipState) {

        when (callState) {
            is SipManager.SipState.Streaming -> {
                viewModel?.visibility
                    ?.set(View.INVISIBLE)
            }
            is SipManager.SipState.ActivityRegistering -> {
                viewModel?.stateIndex
                    ?.set(0)
            }
            is SipManager.SipState.Suspended,
            SipManager.SipState.Incoming,
            SipManager.SipState.ActivityRegistering,
            SipManager.SipState.Dismissed ->
                viewModel?.visibility
                    ?.set(View.VISIBLE)
            is SipManager.SipState.Ended -> binding.sipVideoView.release()
            else -> {}
        }
    }

    private fun scheduleScreenWakeCheck(delayInMillis: Long = 1000) {

        GlobalScope.launch(Dispatchers.IO) {
            delay(delayInMillis)
            // If the fragment is detached by then, activity is null and the screen counts as off,
            // so no flag is set.
            val powerMgr = activity?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            val isScreenOn = powerMgr?.isInteractive ?: false
            if (isScreenOn) {
                markDismissRequested()
            }
        }
    }

    private fun markDismissRequested() {
        dismissRequested = true
    }

    private fun dismissIfRequested() {
        // Clearing the flag limits each request to a single stopCall on the next pause.
        if (dismissRequested) {
            cleanUpViewModel()
            dismissRequested = false
        }
    }

    override fun getLayoutId(): Int = LayoutRes.fragmentIncomingCallLayout

    override fun onCreateViewModel(): FragmentIncomingCallViewModel = get()

    /**
     * Stops the call held by the view model.
     */
    fun cleanUpViewModel() {
        viewModel?.stopCall()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel?.sipState
            ?.observe(viewLifecycleOwner, Observer {
                onCallStateChanged(it)
            })

        viewModel?.incomingCall
            ?.observe(viewLifecycleOwner, Observer {
                onCallUpdated(it)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // onRingingStopped runs after the base class has created the view and before the view is
        // returned.
        viewModel?.onRingingStopped()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.stopCall()
    }

    override fun onPause() {
        super.onPause()
        dismissIfRequested()
    }

    override fun onResume() {
        super.onResume()

        configureVideoRenderer()

        /*
         * Schedule a delayed screen check on a background thread; if the screen
         * is still on after that period, the next pause stops the call.
         */
        scheduleScreenWakeCheck()
        setNotificationVolumeStream()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.endCall()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
