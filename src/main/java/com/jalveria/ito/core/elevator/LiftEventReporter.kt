/*
 * Turns lift outcomes into analytics events and hands each one straight to the EventTracker; it
 * keeps no state of its own beyond the tracker. Failure methods wrap a source, a reason and a
 * detail text in an EventReasonContainer. The exception-based methods derive both the source and
 * the reason from the exception, using a fixed context tag: "access_elevator_auto_fail" for
 * automatic calls and "elevator_manual_fail" for manual ones. Automatic-call failures become
 * AutoLiftFailedEvent, manual and caller-sourced failures become ElevatorCallFailedEvent, and
 * failures logged through logFailure become ReasonFailedEvent.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.AccessDoorEvent
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.AutoLiftFailedEvent
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.AutoLiftResponseEvent
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.DefaultEvent
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.ElevatorCallFailedEvent
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.ErrorClassifier
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.LiftGroupEvent
import com.jalveria.ito.core.logging.firebase.EventTracker.AnalyticsEvent.ReasonFailedEvent
import com.jalveria.ito.core.network.model.lift.AutoLiftResponse

class LiftEventReporter(private var eventTracker: EventTracker) {

    /**
     * The source is always App here; the message defaults to empty text when omitted.
     */
    fun logFailure(reason: EventErrorReason, reasonMessage: String = "") {
        eventTracker.track(ReasonFailedEvent(EventReasonContainer(EventReasonSource.App, reason, reasonMessage)))
    }

    fun logAccessDoor(accessDoorModel: AccessDoorModel) {
        // Only the model's twoNLocationId is sent, not the rest of the model.
        eventTracker.track(AccessDoorEvent(accessDoorModel.twoNLocationId))
    }

    /**
     * The detail is message.toString(), so an exception with a null message is reported with the
     * literal text "null".
     */
    fun logAutoLiftFailure(it: Exception) {
        eventTracker.track(
            AutoLiftFailedEvent(
                EventReasonContainer(
                    reasonSource = EventReasonSource.fromException(
                        it,
                        "access_elevator_auto_fail"
                    ),
                    reason = ErrorClassifier.classify(
                        it,
                        "access_elevator_auto_fail"
                    ),
                    reasonDetail = it.message.toString()
                )
            )
        )
    }

    fun logAutoLiftResponse(autoLiftResponse: AutoLiftResponse) {
        // A null liftGroupDescription is sent as an empty string, so the event always carries a
        // value.
        eventTracker.track(AutoLiftResponseEvent(autoLiftResponse.liftGroupDescription ?: ""))
    }

    /**
     * Unlike logManualFailure, the caller chooses the source and the reason here rather than
     * deriving them from an exception.
     */
    fun logSourcedFailure(
        reasonSource: EventReasonSource,
        reason: EventErrorReason,
        reasonMessage: String = ""
    ) {
        eventTracker.track(ElevatorCallFailedEvent(EventReasonContainer(reasonSource, reason, reasonMessage)))
    }

    fun logManualFailure(exception: Exception) {
        // The when has only an else branch, so every exception type takes the same path below.
        when (exception) {
            else -> {
                val reasonSource = EventReasonSource.fromException(
                    exception,
                    "elevator_manual_fail"
                )
                val reason = ErrorClassifier.classify(
                    exception,
                    "elevator_manual_fail"
                )
                // As in logAutoLiftFailure, a null exception message becomes the text "null".
                eventTracker.track(
                    ElevatorCallFailedEvent(
                        EventReasonContainer(
                            reasonSource,
                            reason,
                            exception.message.toString()
                        )
                    )
                )
            }
        }
    }

    fun logDefaultEvent() {
        eventTracker.track(DefaultEvent())
    }

    fun logLiftGroupEvent(liftGroupId: String) {
        eventTracker.track(LiftGroupEvent(liftGroupId))
    }

    fun logTimeoutFailure() {
        // Reports a timeout with source App and no detail argument, under the same event type as
        // logAutoLiftFailure.
        eventTracker.track(AutoLiftFailedEvent(EventReasonContainer(EventReasonSource.App, EventErrorReason.Timeout)))
    }
}
