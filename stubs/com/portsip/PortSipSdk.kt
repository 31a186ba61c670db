// Stand-in for the PortSIP VoIP SDK (com.portsip.PortSipSdk), which is not served and talks to a SIP
// server: only the members the app calls, plus a SIP peer simulated in-process. After the app has
// initialized the SDK, set its user and registered (registerServer), a test or a command places an
// incoming call with incomingCall(caller, callee) (an INVITE), and the SDK delivers the events
// (onInviteIncoming, onInviteClosed, onReceivedSignaling CANCEL, onVideoRawCallback) to the
// OnPortSIPEvent listener. What the app sends back is recorded per session: the answer, the reject
// code (486 busy), the hang-up and the DTMF tones (sentDtmf), so the door-open code can be seen arriving.
package com.portsip

import android.content.Context

class PortSipSdk {

    class Session(val id: Long, val caller: String, val callee: String) {
        var answered = false
        var rejectCode = 0
        var closed = false
        var videoCallbackMode = PortSipEnumDefine.ENUM_DIRECTION_NONE
        var sendingVideo = false
        var renderer: PortSIPVideoRenderer? = null
        val dtmf = StringBuilder()
    }

    private var listener: OnPortSIPEvent? = null
    private var callManager: Context? = null
    private var initialized = false
    private var transport = PortSipEnumDefine.ENUM_TRANSPORT_UDP
    private var user: String? = null
    private var sipServer: String? = null
    private var registered = false
    private var loudspeaker = false
    private var microphoneMuted = false
    private var earlyMedia = false
    private var nextSessionId = 1L
    private val sessions = LinkedHashMap<Long, Session>()

    // region SDK API the app calls

    fun setListener(listener: OnPortSIPEvent?) {
        this.listener = listener
    }

    fun CreateCallManager(context: Context) {
        callManager = context
    }

    fun DeleteCallManager() {
        callManager = null
    }

    fun initialize(
        transport: Int, localIP: String, localSIPPort: Int, logLevel: Int, logFilePath: String,
        maxCallLines: Int, sipAgent: String, audioDeviceLayer: Int, videoDeviceLayer: Int,
        tlsCertificatesRootPath: String, tlsCipherList: String, verifyTLSCertificate: Boolean, dnsServers: String
    ): Int {
        if (callManager == null) return ECoreCallManagerNotCreated
        if (initialized) return ECoreAlreadyInitialized
        this.transport = transport
        initialized = true
        return 0
    }

    fun unInitialize() {
        sessions.values.forEach { it.closed = true }
        registered = false
        user = null
        initialized = false
    }

    fun setUser(
        userName: String, displayName: String, authName: String, password: String, userDomain: String,
        sipServer: String, sipServerPort: Int, stunServer: String, stunServerPort: Int,
        outboundServer: String, outboundServerPort: Int
    ): Int {
        if (!initialized) return ECoreNotInitialized
        if (userName.isEmpty() || sipServer.isEmpty() || sipServerPort <= 0) return ECoreInvalidParameter
        user = userName
        this.sipServer = sipServer
        return 0
    }

    fun removeUser() {
        registered = false
        user = null
    }

    fun registerServer(expires: Int, retryTimes: Int): Int {
        if (!initialized) return ECoreNotInitialized
        if (user == null) return ECoreUserNotSet
        registered = true
        listener?.onRegisterSuccess("OK", 200, "SIP/2.0 200 OK\r\nTo: <sip:$user@$sipServer>\r\nExpires: $expires\r\n")
        return 0
    }

    fun unRegisterServer(): Int {
        if (!registered) return ECoreNotRegistered
        registered = false
        return 0
    }

    fun enableEarlyMedia(state: Boolean): Int {
        earlyMedia = state
        return 0
    }

    fun setLoudspeakerStatus(enable: Boolean): Int {
        loudspeaker = enable
        return 0
    }

    fun muteMicrophone(mute: Boolean) {
        microphoneMuted = mute
    }

    fun answerCall(sessionId: Long, videoCall: Boolean): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        session.answered = true
        session.sendingVideo = videoCall
        listener?.onInviteConnected(sessionId)
        return 0
    }

    fun rejectCall(sessionId: Long, code: Int): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        if (session.answered) return ECoreSessionNotFound
        session.rejectCode = code
        session.closed = true
        return 0
    }

    fun hangUp(sessionId: Long): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        session.closed = true
        return 0
    }

    fun sendDtmf(sessionId: Long, dtmfMethod: Int, code: Int, dtmfDuration: Int, playDtmfTone: Boolean): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        if (code !in 0..15) return ECoreInvalidParameter
        session.dtmf.append("0123456789*#ABCD"[code])
        return 0
    }

    fun muteSession(
        sessionId: Long, muteIncomingAudio: Boolean, muteOutgoingAudio: Boolean,
        muteIncomingVideo: Boolean, muteOutgoingVideo: Boolean
    ): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        session.sendingVideo = session.sendingVideo && !muteOutgoingVideo
        return 0
    }

    fun sendVideo(sessionId: Long, sendState: Boolean): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        session.sendingVideo = sendState
        return 0
    }

    fun enableVideoStreamCallback(sessionId: Long, callbackMode: Int): Int {
        val session = openSession(sessionId) ?: return ECoreSessionNotFound
        session.videoCallbackMode = callbackMode
        return 0
    }

    fun setRemoteVideoWindow(sessionId: Long, renderer: PortSIPVideoRenderer?): Int {
        val session = sessions[sessionId] ?: return ECoreSessionNotFound
        session.renderer = renderer
        return 0
    }

    // endregion

    // region The simulated SIP peer (an intercom calling through the SIP server)

    /** The intercom [caller] sends an INVITE to [callee]; returns the session id, or -1 if the callee is not registered. */
    fun incomingCall(caller: String, callee: String, callerDisplayName: String = ""): Long {
        if (!registered || callee.substringAfter(":").substringBefore("@") != user) return -1
        val session = Session(nextSessionId++, caller, callee)
        sessions[session.id] = session
        listener?.onInviteIncoming(
            session.id, callerDisplayName, caller, "", callee, "PCMU", "H264", true, true,
            "INVITE $callee SIP/2.0\r\nFrom: <$caller>\r\nTo: <$callee>\r\n"
        )
        return session.id
    }

    /** The intercom sends a video frame (I420); delivered when the app asked for the session's stream. */
    fun sendVideoFrame(sessionId: Long, width: Int, height: Int, data: ByteArray) {
        val session = openSession(sessionId) ?: return
        if (session.videoCallbackMode == PortSipEnumDefine.ENUM_DIRECTION_NONE) return
        listener?.onVideoRawCallback(sessionId, session.videoCallbackMode, width, height, data, data.size)
    }

    /** The intercom cancels the INVITE before it was answered. */
    fun cancelCall(sessionId: Long) {
        val session = openSession(sessionId) ?: return
        session.closed = true
        listener?.onReceivedSignaling(sessionId, "CANCEL ${session.callee} SIP/2.0\r\nFrom: <${session.caller}>\r\n")
    }

    /** The intercom ends the call; [cause] goes into the BYE's Reason header (200 = answered elsewhere). */
    fun hangUpFromPeer(sessionId: Long, cause: Int = 0) {
        val session = openSession(sessionId) ?: return
        session.closed = true
        listener?.onInviteClosed(sessionId, "BYE ${session.callee} SIP/2.0\r\nReason: SIP;cause=$cause\r\n")
    }

    fun session(sessionId: Long): Session? = sessions[sessionId]

    /** The DTMF tones the app sent in the session, in order. */
    fun sentDtmf(sessionId: Long): String = sessions[sessionId]?.dtmf?.toString() ?: ""

    // endregion

    private fun openSession(sessionId: Long): Session? = sessions[sessionId]?.takeUnless { it.closed }

    companion object {
        const val ECoreAlreadyInitialized = -60001
        const val ECoreNotInitialized = -60002
        const val ECoreCallManagerNotCreated = -60003
        const val ECoreInvalidParameter = -60004
        const val ECoreUserNotSet = -60005
        const val ECoreNotRegistered = -60006
        const val ECoreSessionNotFound = -60007
    }
}
