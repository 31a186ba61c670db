/*
 * Turns authentication and device lifecycle outcomes into analytics events on the injected
 * EventTracker, with one public method per outcome. Success methods send an event with no payload.
 * Failure methods wrap the exception in an EventReasonContainer whose detail is the exception
 * message, or an empty string when the message is null. Activate and register-device failures fix
 * the source to FlowApi and let ErrorClassifier pick the reason, while reset-password failures
 * derive both source and reason from the exception. Sign-in failures first try fixed message and
 * HTTP status rules, then fall back to that same derivation. The class holds no state besides the
 * tracker, so calls can come in any order.
 */
package com.telnolor.kone.residential.analytics

import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import retrofit2.HttpException

class AuthEventReporter(private val tracker: EventTracker) {

    /**
     * Reports a failure event with the given [source] and [reason].
     */
    private fun reportClassifiedFailure(
            source: EventReasonSource,
            reason: EventErrorReason,
            exception: Exception
    ) {
        tracker.track(
            EventTracker.AnalyticsEvent.GenericFailureEvent(
                eventReason = EventReasonContainer(source, reason, exception.message.orEmpty())
            )
        )
    }

    fun reportActivateFailure(exception: Exception) {
        // The tag string goes to the classifier along with the exception, and the source stays
        // FlowApi whatever the exception is.
        val reason =
            EventTracker.AnalyticsEvent.ErrorClassifier.classify(
                exception,
                "system_activate_fail"
            )
        tracker.track(
            EventTracker.AnalyticsEvent.ActivateFailedEvent(
                eventReason =
                    EventReasonContainer(
                        reasonSource = EventReasonSource.FlowApi,
                        reason = reason,
                        reasonDetail = exception.message.orEmpty()
                    )
            )
        )
    }

    fun reportAppStarted() {
        tracker.track(
            EventTracker.AnalyticsEvent.AppStartedEvent()
        )
    }

    fun reportRegisterDeviceFailure(exception: Exception) {
        // Same shape as reportActivateFailure, with its own tag and event type.
        val reason =
            EventTracker.AnalyticsEvent.ErrorClassifier.classify(
                exception,
                "system_register_device_fail"
            )
        tracker.track(
            EventTracker.AnalyticsEvent.RegisterDeviceFailedEvent(
                eventReason =
                    EventReasonContainer(
                        reasonSource = EventReasonSource.FlowApi,
                        reason = reason,
                        reasonDetail = exception.message.orEmpty()
                    )
            )
        )
    }

    fun reportDeviceRegistered() {
        tracker.track(
            EventTracker.AnalyticsEvent.DeviceRegisteredEvent()
        )
    }

    fun reportPasswordResetRequested() {
        // Sends the same ResetPasswordEvent type as reportResetPasswordFailure, but with a fixed
        // AppIdApi source and EmailAddressNotFound reason, and no detail from any exception.
        tracker.track(
                EventTracker.AnalyticsEvent.ResetPasswordEvent(
                        eventReason =
                                EventReasonContainer(
                                        reasonSource = EventReasonSource.AppIdApi,
                                        reason = EventErrorReason.EmailAddressNotFound
                                )
                )
        )
    }

    fun reportResetPasswordFailure(exception: Exception) {
        // Unlike the activate and register failures, the source is also derived from the
        // exception, and both calls use the same tag.
        tracker.track(
                EventTracker.AnalyticsEvent.ResetPasswordEvent(
                        eventReason =
                                EventReasonContainer(
                                        reasonSource = EventReasonSource.fromException(
                                            exception,
                                            "system_reset_password_fail"
                                        ),
                                        reason =
                                                EventTracker.AnalyticsEvent.ErrorClassifier.classify(
                                                        exception,
                                                        "system_reset_password_fail"
                                                ),
                                        reasonDetail = exception.message.orEmpty()
                                )
                )
        )
    }

    fun reportSignedOut() {
        tracker.track(
                EventTracker.AnalyticsEvent.SignedOutEvent()
        )
    }

    fun reportSignInFailure(exception: Exception) {
        // The message checks are exact, case-sensitive comparisons and run before the status
        // check. An HttpException whose message is "Incorrect credentials" is therefore reported
        // with source AppIdApi, not FlowApi. A null message matches none of them.
        if (exception.message == "Pending user verification") {
            reportClassifiedFailure(
                EventReasonSource.FlowApi,
                EventErrorReason.PendingUserVerification,
                exception
            )
            return
        }

        if (exception.message == "The email or password that you entered is incorrect."
        || exception.message == "Incorrect credentials") {
            reportClassifiedFailure(
                EventReasonSource.AppIdApi,
                EventErrorReason.IncorrectCredentials,
                exception
            )
            return
        }

        // Only 401, 403 and 404 get fixed reasons. Any other status, for example 500, leaves the
        // when without returning and reaches the fallback below.
        if (exception is HttpException) {
            when (exception.code()) {
                401 -> {
                    reportClassifiedFailure(
                        EventReasonSource.FlowApi,
                        EventErrorReason.IncorrectCredentials,
                        exception
                    )
                    return
                }
                403 -> {
                    reportClassifiedFailure(
                        EventReasonSource.FlowApi,
                        EventErrorReason.UserNotAuthorized,
                        exception
                    )
                    return
                }
                404 -> {
                    reportClassifiedFailure(
                        EventReasonSource.FlowApi,
                        EventErrorReason.UserNotFound,
                        exception
                    )
                    return
                }
            }
        }

        // Handles everything not matched above, deriving source and reason the same way as
        // reportResetPasswordFailure but with the sign-in tag.
        reportClassifiedFailure(
            EventReasonSource.fromException(
                exception,
                "system_sign_in_fail"
            ),
            EventTracker.AnalyticsEvent.ErrorClassifier.classify(
                exception,
                "system_sign_in_fail"
            ),
            exception
        )
    }
}
