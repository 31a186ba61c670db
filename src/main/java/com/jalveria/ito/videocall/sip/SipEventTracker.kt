/*
 * Turns SIP call outcomes and call details into analytics events and hands each one to the
 * injected EventTracker. Most methods build a single AnalyticsEvent subtype, often wrapping a
 * reason source and an error reason in an EventReasonContainer. The four call-closed reports share
 * a private helper that emits CallClosedEvent. Integer transport protocol codes are turned into
 * text by protocolName before they are attached to error events. The class holds no state of its
 * own beyond the tracker, so its methods can be called in any order.
 */
package com.jalveria.ito.videocall.sip

import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventErrorReason.CallClosedExternally
import com.jalveria.ito.core.logging.firebase.EventErrorReason.ClosedByIntercom
import com.jalveria.ito.core.logging.firebase.EventErrorReason.DoNotDisturbEnabled
import com.jalveria.ito.core.logging.firebase.EventErrorReason.ManualHangUpCall
import com.jalveria.ito.core.logging.firebase.EventErrorReason.NoInternetConnection
import com.jalveria.ito.core.logging.firebase.EventErrorReason.PortSipError
import com.jalveria.ito.core.logging.firebase.EventErrorReason.RejectCallDueToOngoingCall
import com.jalveria.ito.core.logging.firebase.EventErrorReason.RejectCallManually
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventReasonSource.App
import com.jalveria.ito.core.logging.firebase.EventReasonSource.SipApi
import com.jalveria.ito.core.logging.firebase.EventReasonSource.User2
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent

class SipEventTracker(
    private val eventTracker: EventTracker
) {

    /**
     * Used by reportClosedByIntercom, reportDoNotDisturbEnabled, reportManualHangUp and
     * reportRejectCallManually. Only the source and reason pair differs between them; the event
     * type is always CallClosedEvent.
     */
    private fun reportCallClosed(
        eventReasonSource: EventReasonSource,
        eventErrorReason: EventErrorReason
    ) {
        eventTracker.track(
            AnalyticsEvent.CallClosedEvent(
                EventReasonContainer(
                    eventReasonSource,
                    eventErrorReason
                )
            )
        )
    }

    fun reportAutoFailure(it: Exception) {
        // The source and the reason are both derived from the same exception with the same context
        // tag, so they describe one failure. Because the nullable message goes through toString,
        // an exception without a message is recorded as the text "null".
        eventTracker.track(
            AnalyticsEvent.ReasonEvent(
                EventReasonContainer(
                    reasonSource = EventReasonSource.fromException(it, "visit_elevator_auto_fail"),
                    reason = AnalyticsEvent.ErrorClassifier.classify(it, "visit_elevator_auto_fail"),
                    reasonDetail = it.message.toString()
                )
            )
        )
    }

    fun reportNoInternet() {
        // Lost connectivity is attributed to the App source, not SipApi.
        eventTracker.track(
            AnalyticsEvent.ReasonEvent(
                EventReasonContainer(
                    reasonSource = App,
                    reason = NoInternetConnection
                )
            )
        )
    }

    fun reportDetails(details: String) {
        eventTracker.track(
            AnalyticsEvent.DetailsEvent(details)
        )
    }

    fun reportSipNumbers(calleeNumber: String, callerNumber: String) {
        eventTracker.track(
            AnalyticsEvent.SipNumbersEvent(calleeNumber, callerNumber)
        )
    }

    fun reportEmpty() {
        eventTracker.track(
            AnalyticsEvent.PlainEvent()
        )
    }

    /**
     * Sends the same SipApi and CallClosedExternally pair as reportSipExternalClose, but as
     * SipClosedEvent. The two reports differ only in event type.
     */
    fun reportSipCallClosedExternally() {
        eventTracker.track(
            AnalyticsEvent.SipClosedEvent(
                EventReasonContainer(
                    SipApi,
                    CallClosedExternally
                )
            )
        )
    }

    fun reportIntercomName(intercomName: String) {
        eventTracker.track(
            AnalyticsEvent.IntercomNameEvent(intercomName)
        )
    }

    fun reportSipExternalClose() {
        eventTracker.track(
            AnalyticsEvent.SipExternalClosedEvent(
                EventReasonContainer(SipApi, CallClosedExternally)
            )
        )
    }

    /**
     * Sends the same User2 and RejectCallManually pair as reportRejectCallManually, but as
     * ReasonRejectEvent rather than CallClosedEvent.
     */
    fun reportUserRejectManually() {
        eventTracker.track(
            AnalyticsEvent.ReasonRejectEvent(
                EventReasonContainer(
                    reasonSource = User2,
                    reason = RejectCallManually
                )
            )
        )
    }

    fun reportCallerName(callerName: String) {
        eventTracker.track(
            AnalyticsEvent.CallerNameEvent(callerName)
        )
    }

    /**
     * The source is fixed to App. liftCalledAlready becomes the reasonDetail and defaults to an
     * empty string when callers omit it.
     */
    fun reportEventReason(
        eventReason: EventErrorReason,
        liftCalledAlready: String = ""
    ) {
        eventTracker.track(
            AnalyticsEvent.EventReasonEvent(
                EventReasonContainer(
                    reasonSource = App,
                    reason = eventReason,
                    reasonDetail = liftCalledAlready
                )
            )
        )
    }

    fun reportNullableDetails(details: String?) {
        eventTracker.track(
            AnalyticsEvent.NullableDetailsEvent(details)
        )
    }

    fun reportCallerRelated(callerName: String) {
        eventTracker.track(
            AnalyticsEvent.CallerRelatedEvent(callerName)
        )
    }

    fun reportClosedByIntercom() {
        reportCallClosed(SipApi, ClosedByIntercom)
    }

    fun reportDoNotDisturbEnabled() {
        reportCallClosed(App, DoNotDisturbEnabled)
    }

    fun reportManualHangUp() {
        reportCallClosed(User2, ManualHangUpCall)
    }

    fun reportRejectCallManually() {
        reportCallClosed(User2, RejectCallManually)
    }

    fun reportPlain() {
        eventTracker.track(
            AnalyticsEvent.ResetEvent()
        )
    }

    /**
     * The numeric code is embedded in the detail text; code 7 gives "port sip error code: 7". The
     * protocol is sent as its name, so protocol 2 is recorded as "TCP".
     */
    fun reportPortSipError(code: Int, sipAccountNumber: String, protocol: Int) {
        eventTracker.track(
            AnalyticsEvent.PortSipErrorEvent(
                EventReasonContainer(
                    SipApi,
                    PortSipError,
                    "port sip error code: $code"
                ), sipAccountNumber, protocolName(protocol)
            )
        )
    }

    /**
     * Unlike reportPortSipError, this keeps the code as a raw Int and attaches no reason
     * container.
     */
    fun reportSipErrorCode(
        code: Int,
        sipAccountNumber: String,
        protocol: Int
    ) {
        eventTracker.track(
            AnalyticsEvent.SipErrorCodeEvent(
                code,
                sipAccountNumber,
                protocolName(protocol),
            )
        )
    }

    /**
     * Shares ReasonRejectEvent with reportUserRejectManually. Here the rejection is attributed to
     * App with the ongoing-call reason.
     */
    fun reportRejectDueToOngoingCall() {
        eventTracker.track(
            AnalyticsEvent.ReasonRejectEvent(
                EventReasonContainer(
                    reasonSource = App,
                    reason = RejectCallDueToOngoingCall
                )
            )
        )
    }

    /**
     * The reason container is fixed to SipApi and PortSipError. The caller-supplied reasonCode
     * string travels next to it unchanged.
     */
    fun reportSipNumberReason(sipNumber: String, reasonCode: String) {
        eventTracker.track(
            AnalyticsEvent.SipNumberReasonEvent(
                EventReasonContainer(
                    reasonSource = SipApi,
                    reason = PortSipError
                ),
                sipNumber,
                reasonCode
            )
        )
    }

    // Transport protocol: 0 = UDP, 2 = TCP
    private fun protocolName(transportProtocol: Int): String =
        when (transportProtocol) {
            2 -> "TCP"
            // Any other value, for example 1, falls to the else branch and yields an empty string,
            // so the event is still sent, just with a blank protocol.
            0 -> "UDP"
            else -> ""
        }

}
