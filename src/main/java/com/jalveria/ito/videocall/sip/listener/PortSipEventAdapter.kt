/*
 * Gives a default handler for each PortSIP SDK callback it implements, so a subclass overrides
 * only the events it needs. Most handlers are empty. Registration success moves the shared
 * SipManager to the Suspended state. The dialog, subscription and raw video handlers write their
 * arguments to Logger. The SipManager given to the constructor is a protected property, so
 * subclasses such as SipEventListener can drive it from their own overrides. Callbacks not
 * implemented here, such as onAudioDeviceChanged and onRTPPacketCallback, are left to the
 * subclass.
 */
package com.jalveria.ito.videocall.sip.listener

import com.jalveria.ito.videocall.sip.SipManager
import com.portsip.OnPortSIPEvent
import logging.core.Logger

/**
 * Base OnPortSIPEvent implementation with empty callbacks.
 * It updates the call state on registration and logs dialog, subscription and raw video events.
 */
abstract class PortSipEventAdapter(protected val sipManager: SipManager) : OnPortSIPEvent {
    /**
     * This runs on each successful registration, so the call state returns to Suspended whenever
     * registration is confirmed again. SipEventListener calls super before openPortDisplay, so the
     * state is already Suspended when the display is opened.
     */
    override fun onRegisterSuccess(reason: String, statusCode: Int, sipMessage: String) {
        sipManager.setCallState(SipManager.SipState.Suspended)
    }

    /**
     * A failed registration causes no state change, so the call state keeps whatever value it had
     * before the attempt.
     */
    override fun onRegisterFailure(reason: String, statusCode: Int, sipMessage: String) {

    }

    /**
     * This is empty by default. SipEventListener overrides it to either reject the invite or pass
     * it on as a new incoming call.
     */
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

    }

    /**
     * Progress callbacks before the call is answered are ignored unless a subclass overrides them.
     */
    override fun onInviteTrying(sessionId: Long) {

    }

    override fun onInviteSessionProgress(
        sessionId: Long,
        audioCodecs: String,
        videoCodecs: String,
        earlyMedia: Boolean,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String
    ) {

    }

    override fun onInviteRinging(sessionId: Long, statusText: String, statusCode: Int, sipMessage: String) {

    }

    /**
     * Answering produces no state change here. In SipEventListener, onInviteConnected is the event
     * that reaches SipManager.
     */
    override fun onInviteAnswered(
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

    }

    /**
     * This is empty by default. SipEventListener overrides it to report the failure to SipManager.
     */
    override fun onInviteFailure(sessionId: Long, reason: String, code: Int, sipMessage: String) {

    }

    override fun onInviteUpdated(
        sessionId: Long,
        audioCodecs: String,
        videoCodecs: String,
        screenCodecs: String,
        existsAudio: Boolean,
        existsVideo: Boolean,
        existsScreen: Boolean,
        sipMessage: String
    ) {

    }

    /**
     * This is empty by default. SipEventListener overrides it and calls super first, so it must
     * stay free of side effects that would clash with that override.
     */
    override fun onInviteConnected(sessionId: Long) {

    }

    override fun onInviteBeginingForward(forwardTo: String) {

    }

    /**
     * This is empty by default. SipEventListener forwards the closing SIP message text to
     * SipManager from its override.
     */
    override fun onInviteClosed(sessionId: Long, sipMessage: String) {

    }

    override fun onDialogStateUpdated(
        blfMonitorUri: String?,
        blfDialogState: String?,
        blfDialogId: String?,
        blfDialogDirection: String?
    ) {
        // All four dialog values are nullable, unlike most callback parameters in this class. They
        // are passed to the log unchanged and may be absent.
        Logger.log("onDialogStateUpdated - blfMonitoreUri: %s. blfDialogState: %s, blfDialogId: %s, blfDialogDirection: %s", blfMonitorUri, blfDialogState, blfDialogId, blfDialogDirection)
    }

    /**
     * Hold, refer and transfer events are ignored unless a subclass overrides them.
     */
    override fun onRemoteHold(sessionId: Long) {

    }

    override fun onRemoteUnHold(
        sessionId: Long,
        audioCodecs: String,
        videoCodecs: String,
        existsAudio: Boolean,
        existsVideo: Boolean
    ) {

    }

    override fun onReceivedRefer(
        sessionId: Long,
        referId: Long,
        to: String,
        from: String,
        referSipMessage: String
    ) {

    }

    override fun onReferAccepted(sessionId: Long) {

    }

    override fun onReferRejected(sessionId: Long, reason: String, code: Int) {

    }

    override fun onTransferTrying(sessionId: Long) {

    }

    override fun onTransferRinging(sessionId: Long) {

    }

    override fun onACTVTransferSuccess(sessionId: Long) {

    }

    override fun onACTVTransferFailure(sessionId: Long, reason: String, code: Int) {

    }

    /**
     * This is empty by default. SipEventListener overrides it to spot CANCEL requests in the
     * received text.
     */
    override fun onReceivedSignaling(sessionId: Long, message: String) {

    }

    override fun onSendingSignaling(sessionId: Long, message: String) {

    }

    override fun onWaitingVoiceMessage(
        messageAccount: String,
        urgentNewMessageCount: Int,
        urgentOldMessageCount: Int,
        newMessageCount: Int,
        oldMessageCount: Int
    ) {

    }

    override fun onWaitingFaxMessage(
        messageAccount: String,
        urgentNewMessageCount: Int,
        urgentOldMessageCount: Int,
        newMessageCount: Int,
        oldMessageCount: Int
    ) {

    }

    /**
     * DTMF, OPTIONS, INFO, presence and messaging callbacks are ignored unless a subclass
     * overrides them.
     */
    override fun onRecvDtmfTone(sessionId: Long, tone: Int) {

    }

    override fun onRecvOptions(optionsMessage: String) {

    }

    override fun onRecvInfo(infoMessage: String) {

    }

    override fun onPresenceRecvSubscribe(
        subscribeId: Long,
        fromDisplayName: String,
        from: String,
        subject: String
    ) {

    }

    override fun onPresenceOnline(fromDisplayName: String, from: String, stateText: String) {

    }

    override fun onPresenceOffline(fromDisplayName: String, from: String) {

    }

    override fun onRecvMessage(
        sessionId: Long, mimeType: String,
        subMimeType: String,
        messageData: ByteArray,
        messageDataLength: Int
    ) {

    }

    override fun onRecvOutOfDialogMessage(
        fromDisplayName: String, from: String,
        toDisplayName: String,
        to: String,
        mimeType: String,
        subMimeType: String,
        messageData: ByteArray,
        messageDataLength: Int,
        sipMessage: String
    ) {

    }

    override fun onSendMessageSuccess(sessionId: Long, messageId: Long) {

    }

    override fun onSendMessageFailure(sessionId: Long, messageId: Long, reason: String, code: Int) {

    }

    override fun onSendOutOfDialogMessageSuccess(
        messageId: Long, fromDisplayName: String, from: String,
        toDisplayName: String,
        to: String
    ) {

    }

    override fun onSendOutOfDialogMessageFailure(
        messageId: Long, fromDisplayName: String, from: String, toDisplayName: String,
        to: String,
        reason: String,
        code: Int
    ) {

    }

    override fun onPlayAudioFileFinished(sessionId: Long, fileName: String) {

    }

    override fun onPlayVideoFileFinished(sessionId: Long) {

    }

    /**
     * Raw audio buffers are dropped here, so they are only processed if a subclass overrides this.
     */
    override fun onAudioRawCallback(
        sessionId: Long, callbackType: Int,
        data: ByteArray,
        dataLength: Int,
        samplingFrequency: Int
    ) {

    }

    override fun onVideoRawCallback(
        sessionId: Long,
        videoCallbackMode: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        dataLength: Int
    ) {
        // SipEventListener calls this through super before it forwards each frame, so this line
        // logs once per raw video callback.
        Logger.log("onVideoRawCallback - sessionId: %s. enum_videoCallbackMode: %s, width: %s, height: %s, data: %s, dataLength: %s", sessionId, videoCallbackMode, width, height, data, dataLength)
    }

    override fun onSubscriptionTerminated(subscribeId: Long) {
        // Subscription events below are only logged. They never touch SipManager.
        Logger.log("onSubscriptionTerminated - subscribeId: %s.", subscribeId)
    }

    override fun onSubscriptionFailure(subscribeId: Long, statusCode: Int) {
        Logger.log("onSubscriptionFailure - subscribeId: %s. statusCode: %s", subscribeId, statusCode)
    }

    override fun onRecvNotifyOfSubscription(
        subscribeId: Long,
        notifyMessage: String?,
        messageData: ByteArray?,
        messageDataLength: Int
    ) {
        // The notify text and payload are nullable, so either may be missing when the log line is
        // written.
        Logger.log("onRecvNotifyOfSubscription - subscribeId: %s. notifyMessage: %s, messageData: %s, messageDataLength: %s", subscribeId, notifyMessage, messageData, messageDataLength)
    }

}
