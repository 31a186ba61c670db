package com.jalveria.ito.videocall.sip

import android.content.Context
import com.jalveria.ito.videocall.sip.listener.SipEventListener
import com.portsip.PortSIPVideoRenderer
import com.portsip.PortSipEnumDefine
import com.portsip.PortSipSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.core.Logger
import java.util.Random

/**
 * [PortSipBridge] over the PortSIP SDK: one SDK instance, one call line, SIP events to the [SipEventListener].
 * The SDK writes its log next to the screenshots.
 */
class PortSipSdkInteractorImpl(
    private val context: Context,
    private val pathToScreenshots: String,
    private val portSipSdk: PortSipSdk
) : PortSipBridge {

    private var initialized = false
    private var speakerOn = false

    /** Creates the call manager and initializes the SDK on the given transport (0 = UDP, 2 = TCP). */
    override fun addListener(listener: SipEventListener, transport: Int) {
        if (initialized) return
        portSipSdk.setListener(listener)
        portSipSdk.CreateCallManager(context.applicationContext)
        val localPort = LOCAL_PORT_MIN + Random().nextInt(LOCAL_PORT_RANGE)
        val result = portSipSdk.initialize(
            transport, "0.0.0.0", localPort, PortSipEnumDefine.ENUM_LOG_LEVEL_NONE, pathToScreenshots,
            MAX_LINES, SIP_AGENT, 0, 0, "", "", false, ""
        )
        initialized = result == 0
        if (!initialized) Logger.warn("PortSip initialize failed: %s", result)
    }

    /** Sends one DTMF tone ([method]: 0 = RFC2833, 1 = SIP INFO; [code]: 0-9, 10 = '*', 11 = '#'). */
    override fun setVideoParams(sessionId: Long, method: Int, code: Int, durationMs: Int, playTone: Boolean) {
        portSipSdk.sendDtmf(sessionId, method, code, durationMs, playTone)
    }

    override fun setVideoRenderer(sessionId: Long, renderer: PortSIPVideoRenderer?) {
        portSipSdk.setRemoteVideoWindow(sessionId, renderer)
    }

    /** Mutes the microphone (while the call rings with early media) or unmutes it. */
    override fun setSpeakerphone(muted: Boolean) {
        portSipSdk.muteMicrophone(muted)
    }

    override fun setMuted(earlyMediaEnabled: Boolean) {
        portSipSdk.enableEarlyMedia(earlyMediaEnabled)
    }

    /** Rejects the incoming call with the SIP status [code] (486 = busy). */
    override fun setSessionState(sessionId: Long, code: Int) {
        portSipSdk.rejectCall(sessionId, code)
    }

    /** Asks for the session's raw video frames (onVideoRawCallback) in the given direction. */
    override fun setSessionVolume(sessionId: Long, callbackMode: Int) {
        portSipSdk.enableVideoStreamCallback(sessionId, callbackMode)
    }

    /** Stops sending the phone's camera video in the session. */
    override fun hangUp(sessionId: Long) {
        portSipSdk.sendVideo(sessionId, false)
    }

    /** Answers the incoming call. */
    override fun setHold(sessionId: Long, videoCall: Boolean) {
        portSipSdk.answerCall(sessionId, videoCall)
    }

    override fun enableVideo(sessionId: Long, enabled: Boolean) {
        portSipSdk.sendVideo(sessionId, enabled)
    }

    /** Drops the SIP user set before, so a new one can be set. */
    override fun shutdown() {
        portSipSdk.removeUser()
    }

    /** Registers the user set with the SIP server. */
    override fun selectCodec(expires: Int, retryTimes: Int): Int = portSipSdk.registerServer(expires, retryTimes)

    override fun configureMedia(
        sessionId: Long,
        muteIncomingAudio: Boolean,
        muteOutgoingAudio: Boolean,
        muteIncomingVideo: Boolean,
        muteOutgoingVideo: Boolean
    ) {
        portSipSdk.muteSession(sessionId, muteIncomingAudio, muteOutgoingAudio, muteIncomingVideo, muteOutgoingVideo)
    }

    /** Sets the SIP user: account [sipUsername] with [password] at the server [host]:[port]. */
    override fun register(sipUsername: String, password: String, host: String, port: Int): Int =
        portSipSdk.setUser(sipUsername, sipUsername, sipUsername, password, host, host, port, "", 0, "", 0)

    /** Turns the loudspeaker off. */
    override fun getStatus(): Int = setLoudspeaker(false)

    /** Turns the loudspeaker on. */
    override fun getLastError(): Int = setLoudspeaker(true)

    override fun closeSession(sessionId: Long) {
        portSipSdk.hangUp(sessionId)
    }

    /** Unregisters and shuts the SDK down; the next [addListener] starts it again. */
    override suspend fun releaseResources() = withContext(Dispatchers.Main) {
        if (initialized) {
            portSipSdk.unRegisterServer()
            portSipSdk.unInitialize()
            portSipSdk.DeleteCallManager()
            initialized = false
        }
    }

    /** Whether the loudspeaker is on. */
    override fun isRunning(): Boolean = speakerOn

    private fun setLoudspeaker(on: Boolean): Int {
        speakerOn = on
        return portSipSdk.setLoudspeakerStatus(on)
    }

    private companion object {
        const val LOCAL_PORT_MIN = 10000
        const val LOCAL_PORT_RANGE = 50000
        const val MAX_LINES = 1
        const val SIP_AGENT = "ITO"
    }
}
