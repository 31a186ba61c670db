/*
 * Turns lift-call payloads, free-text messages and SIP numbers into analytics events and hands
 * each straight to the shared tracker, keeping no state of its own.
 */
package com.telnolor.kone.residential.push

import com.telnolor.kone.residential.push.model.LiftCallPayload
import com.jalveria.ito.core.logging.firebase.EventTracker

class LiftCallEventLogger(
    private var tracker: EventTracker
) {
    /**
     * Null fields print as "null", so a payload with liftName "A", source "1" and no destination
     * gives "Name: A, From: 1, To: null".
     */
    fun logLiftCall(liftCallModel: LiftCallPayload) = tracker.track(
        EventTracker.AnalyticsEvent.LiftCallDetails(
            "Name: ${liftCallModel.liftName}, " +
                    "From: ${liftCallModel.source}, " +
                    "To: ${liftCallModel.destination}"
        )
    )

    fun logMessage(message: String) = tracker.track(
        EventTracker.AnalyticsEvent.Message(message)
    )

    fun logSipNumber(sipNumber: String) = tracker.track(
        EventTracker.AnalyticsEvent.SipNumber(sipNumber)
    )
}
