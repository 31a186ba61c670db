/*
 * Connects PortSIP call events to SipManager. Each handled callback first runs the base adapter
 * behaviour, then sends a text summary to SipEventTracker, then calls into SipManager. Incoming
 * invites and received signaling are moved to the main dispatcher through GlobalScope before
 * SipManager is touched. The other callbacks call SipManager directly on the thread the SDK
 * delivers them on. Video frames skip the tracker and go straight to SipManager after the base
 * class logs them.
 */
package com.jalveria.ito.videocall.sip.listener

import com.jalveria.ito.videocall.sip.SipEventTracker
import com.jalveria.ito.videocall.sip.SipManager
import com.portsip.PortSipEnumDefine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The sipManager is handed to the base class, which exposes it as a protected property; the
 * tracker stays private to this class.
 */
class SipEventListener(sipManager: SipManager, private val sipEventTracker: SipEventTracker) : PortSipEventAdapter(sipManager) {
    override fun onInviteConnected(sessionId: Long) {
        super.onInviteConnected(sessionId)
        sipEventTracker.reportDetails("onInviteConnected -> sessionId: $sessionId")
        // A connected session is passed on as onCallDismissed. The session id goes only to the
        // tracker, not to SipManager.
        sipManager.onCallDismissed()
    }

    override fun onInviteFailure(sessionId: Long, reason: String, code: Int, sipMessage: String) {
        super.onInviteFailure(sessionId, reason, code, sipMessage)
        sipEventTracker.reportDetails("onInviteFailure -> sessionId: $sessionId, reason: $reason, code: $code, sipMessage: $sipMessage")
        // Only the tracker sees the reason, code and SIP message. SipManager gets
        // onConnectionFailed with no arguments.
        sipManager.onConnectionFailed()
    }
    override fun onInviteIncoming(
        sessionId: Long,
        callerDisplayName: String,
        caller: String,
        calleeDisplayName: String,
        callee: String,
        audioCodecs: String,
        videoCodecs: String,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String
    ) {
        super.onInviteIncoming(sessionId, callerDisplayName, caller, calleeDisplayName, callee, audioCodecs, videoCodecs, existsAudio, existsVideo, sipMessage)
        sipEventTracker.reportDetails("onInviteIncoming -> sessionId: $sessionId, callerDisplayName: $callerDisplayName,  caller: $caller, calleeDisplayName: $calleeDisplayName,  callee: $callee, audioCodecs: $audioCodecs,  videoCodecs: $videoCodecs, existsAudio: $existsAudio, existsVideo: $existsVideo, sipMessage: $sipMessage")
        // The branch runs later on the main thread, so hasActiveCall is read at that moment rather
        // than when the SDK delivered the invite.
        GlobalScope.launch(Dispatchers.Main){
            // A further invite is rejected while a call is already active
            if (sipManager.hasActiveCall) {
                sipManager.rejectSecondCall(sessionId, caller, callee)
            } else {
                sipManager.onIncomingCall(sessionId, caller, callee)
            }
        }

    }

    override fun onInviteClosed(sessionId: Long, sipMessage: String) {
        super.onInviteClosed(sessionId, sipMessage)
        sipEventTracker.reportDetails("onInviteClosed -> sessionId: $sessionId, sipMessage: $sipMessage")
        // The raw SIP message text is forwarded for SipManager to inspect, while the session id is
        // only reported.
        sipManager.handleSipMessage(sipMessage)
    }

    override fun onReceivedSignaling(sessionId: Long, message: String) {
        super.onReceivedSignaling(sessionId, message)
        sipEventTracker.reportDetails("onReceivedSignaling -> sessionId: $sessionId, message: $message")
        GlobalScope.launch(Dispatchers.Main){
            // The check is case-sensitive and anchored at the start. A message beginning with
            // "CANCEL " triggers the remote-cancel handler, but one beginning with "cancel" or
            // with leading whitespace is only reported.
            if (message.startsWith("CANCEL")) {
                sipManager.onCallCancelledFromRemote()
            }
        }
    }

    /**
     * Audio device changes are ignored. This override is needed because the base adapter does not
     * implement this callback.
     */
    override fun onAudioDeviceChanged(
        device: PortSipEnumDefine.AudioDevice?,
        set: Set<PortSipEnumDefine.AudioDevice>?
    ) {
    }

    override fun onVideoRawCallback(
        sessionId: Long,
        enum_videoCallbackMode: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        dataLength: Int
    ) {
        super.onVideoRawCallback(
            sessionId,
            enum_videoCallbackMode,
            width,
            height,
            data,
            dataLength
        )
        // Only the byte array and dimensions reach SipManager. The session id, callback mode and
        // dataLength are not passed on.
        sipManager.onVideoFrame(data, width, height)
    }

    /**
     * RTP packets are ignored. Like onAudioDeviceChanged, this callback is not implemented by the
     * base adapter.
     */
    override fun onRTPPacketCallback(
        sessionId: Long,
        mediaType: Int,
        direction: Int,
        data: ByteArray?,
        dataLength: Int
    ) {
    }

    override fun onRegisterSuccess(reason: String, status: Int, sipMessage: String) {
        super.onRegisterSuccess(reason, status, sipMessage)
        sipEventTracker.reportDetails("onRegisterSuccess -> reason: $reason, status: $status, sipMessage: $sipMessage")
        // Because super runs first, the call state is already Suspended when openPortDisplay is
        // called.
        sipManager.openPortDisplay()
    }
}
