/*
 * Shows the remote video of a SIP call and reacts to its state. On resume it takes a proximity
 * wake lock, attaches the remote renderer to the injected VideoCallManager, sizes the video
 * container if a call is pending, scrolls the action area, turns the speaker on and asks the view
 * model to load. SIP state from the view model's sipEvents drives the rest of the screen:
 * Streaming shows the controls and resizes the video, and Ended dismisses the call and releases
 * the renderer. The wake lock is released in onDestroy.
 */
package com.jalveria.ito.videocall

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.Toast
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.videocall.databinding.FragmentCallBinding
import com.jalveria.ito.videocall.sip.SipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

internal class FragmentCall : BaseFragment<FragmentCallViewModel, FragmentCallBinding>() {

    private val sipCall: VideoCallManager by inject()

    /**
     * Created on first access and stays null if the fragment has no activity then; every use goes
     * through ?. so a null lock is simply skipped.
     */
    private val proximityWakeLock: PowerManager.WakeLock? by lazy {
        activity?.let { activity -> activity.requestProximityScreenOffWakeLock() }
    }

    override fun getLayoutId(): Int =
        LayoutRes.fragmentCallLayout

    override fun onCreateViewModel(): FragmentCallViewModel {
        val viewModel: FragmentCallViewModel = get()
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        proximityWakeLock?.release()
    }

    override fun onResume() {
        super.onResume()
        // Acquires only when the lock is not already held, with a 180000 ms (three minute)
        // timeout, so the lock still ends on its own if it is not released.
        if (proximityWakeLock?.isHeld == false) proximityWakeLock?.acquire(180000)

        sipCall.setVideoView(binding.remoteRenderer)


        if (sipCall.getPendingCall() != null) {
            updateVideoWidth()
        }

        scrollToCenterOfVideo()
        enableSpeakerphone()
        viewModel?.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { binding.setHandler(it.uiState) }

        viewModel?.sipEvents?.observe(viewLifecycleOwner, ::handleCallState)
        viewModel?.callStatusEvents?.observe(viewLifecycleOwner) {
            viewModel?.isConnected
        }
        viewModel?.viewEvent?.observe(viewLifecycleOwner) {
            when (it) {
                is UiEvent.ShowToastMessage ->
                    Toast.makeText(context, it.message ?: "", Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    /**
     * Scales the video's width by the renderer's height. For example, a 900 px tall renderer and a
     * 640x480 video give a ratio of 900 / 480 = 1.875 and a width of 1200. A missing videoWidth
     * falls back to 600.
     */
    private fun updateVideoWidth() {
        val videoWidth = sipCall.videoWidth
        val videoHeight = sipCall.videoHeight

        // Calculate the length of the sides of the video frame
        val viewHeight = binding.remoteRenderer.height.toFloat()
        val devicePixelRatio =
            if (videoHeight != null) viewHeight / videoHeight.toInt() else null
        val width = if (videoWidth != null) (videoWidth.toFloat() * devicePixelRatio!!).toInt() else 600

        // A computed width of 0 leaves the container's layout params unchanged.
        if (width != 0) {
            binding.remoteVideoContainer.layoutParams?.width = width
        }
    }

    private fun releaseVideoRenderer() {
        binding.remoteRenderer.release()
    }

    /**
     * Every state other than Ended and Streaming leaves the screen as it is.
     */
    private fun handleCallState(callState: SipManager.SipState) {
        when (callState) {
            is SipManager.SipState.Ended -> {
                viewModel?.dismissCall()
                releaseVideoRenderer()
            }

            is SipManager.SipState.Streaming -> {
                viewModel?.showCallControls()
                updateVideoWidth()
            }

            else -> {
                // Other states are ignored
            }
        }
    }

    /**
     * Scrolls the video area towards its center on the main thread.
     */
    private fun scrollToCenterOfVideo() {
        GlobalScope.launch(Dispatchers.Main) {
            binding.actionScroller.apply {
                // Integer division happens before the 0.7 factor, so a width of 1001 scrolls to
                // 500 * 0.7 = 350 on the x axis.
                scrollTo((width / 2 * 0.7).toInt(), 0)
            }
        }
    }

    /**
     * Turns the speakerphone on once for the active call.
     */
    private fun enableSpeakerphone() {
        // Does nothing when there is no active call.
        sipCall.activeCall?.apply {
            // The flag is stored on the active call, so later resumes during the same call skip
            // this step.
            if (isSpeakerWorkaroundTriggered) return

            sipCall.getCallStatusCode()

            fun getAudioManager(): AudioManager? =
                this@FragmentCall.context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

            getAudioManager()?.apply {
                isSpeakerphoneOn = true
            }
            isSpeakerWorkaroundTriggered = true
        }
    }
}
