/*
 * Reports VoIP push and SIP registration outcomes to the analytics tracker as typed events, each
 * tagged with the SIP account and with the token as client identifier. The three result methods
 * all go through one private helper that always emits a RequestFailed event, and they differ only
 * in the fixed error reason they pass. describeResponse turns the HTTP response into the detail
 * text. Registration failures instead take their source and reason from the exception itself.
 */
package com.telnolor.kone.residential.push

import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import retrofit2.Response

class VoipPushEventLogger(
    private val tracker: EventTracker
) {
    /**
     * Builds a RequestFailed event whatever the response code is; callers choose the reason, and
     * the response only feeds the detail string.
     */
    private fun trackRequestResult(
        source: EventReasonSource,
        reason: EventErrorReason,
        response: Response<Unit>?,
        sipAccount: String,
        token: String,
    ) = tracker.track(
        EventTracker.AnalyticsEvent.RequestFailed(
            errorReason = EventReasonContainer(
                reasonSource = source,
                reason = reason,
                reasonDetail = describeResponse(response)
            ),
            sipAccount = sipAccount,
            sipClientIdentifier = token,
        )
    )

    /**
     * For a 404 with message "Not Found" this gives "code: 404, response_message: Not Found", and
     * a null response gives the name of the ResponseIsNull reason.
     */
    fun describeResponse(response: Response<Unit>?): String {
        return if (response != null) {
            "code: ${response.code()}, response_message: ${response.message()}"
        } else {
            EventErrorReason.ResponseIsNull.name
        }
    }

    fun logRegisterFailure(
        exception: Exception,
        sipAccount: String,
        token: String
    ) = tracker.track(
        EventTracker.AnalyticsEvent.RequestFailed(
            errorReason = EventReasonContainer(
                reasonSource = EventReasonSource.fromException(exception, "visit_voip_push_register_fail"),
                reason = EventTracker.AnalyticsEvent.ErrorClassifier.classify(exception, "visit_voip_push_register_fail"),
                reasonDetail = exception.message.orEmpty()
            ),
            sipAccount = sipAccount,
            sipClientIdentifier = token,
        )
    )

    fun logSipRegistration(
        sipAccount: String,
        token: String
    ) = tracker.track(
        EventTracker.AnalyticsEvent.SipRegistered(
            sipAccount = sipAccount,
            sipClientIdentifier = token,
        )
    )

    /**
     * The three result methods always use the Unknown source and differ only in the reason:
     * SipAccountInvalid here, UnknownError for messages and ResidentNotFound for lift calls.
     */
    fun logSyncResult(
        response: Response<Unit>?,
        sipAccount: String,
        token: String
    ) = trackRequestResult(
        EventReasonSource.Unknown,
        EventErrorReason.SipAccountInvalid,
        response,
        sipAccount,
        token
    )

    fun logMessageResult(
        response: Response<Unit>?,
        sipAccount: String,
        token: String
    ) = trackRequestResult(
        EventReasonSource.Unknown,
        EventErrorReason.UnknownError,
        response,
        sipAccount,
        token
    )

    fun logLiftCallResult(
        response: Response<Unit>?,
        sipAccount: String,
        token: String
    ) = trackRequestResult(
        EventReasonSource.Unknown,
        EventErrorReason.ResidentNotFound,
        response,
        sipAccount,
        token
    )

    fun logPushReceived(
        sipAccount: String,
        token: String
    ) = tracker.track(
        EventTracker.AnalyticsEvent.PushReceived(
            sipAccount = sipAccount,
            sipClientIdentifier = token,
        )
    )
}
