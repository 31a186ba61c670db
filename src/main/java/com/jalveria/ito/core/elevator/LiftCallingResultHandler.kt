/*
 * Turns a lift call result into UI callbacks and analytics events. A TooManyRequests result logs a
 * FlowApi too-many-requests failure and shows a message built from the caller's format template.
 * An Unavailable result runs the success callback first and then logs the default event. Any other
 * result triggers nothing here.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.elevator.LiftCallRepository.CallResult
import com.jalveria.ito.core.elevator.LiftCallRepository.CallResult.TooManyRequests
import com.jalveria.ito.core.elevator.LiftCallRepository.CallResult.Unavailable
import org.koin.core.KoinComponent
import org.koin.core.inject

object LiftCallingResultHandler : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so Koin must be started before handleLiftCallResult
     * sees a throttled or Unavailable result.
     */
    private val liftCallService: LiftEventReporter by inject()

    /**
     * The template's placeholders must match these four arguments in this order: remaining blocked
     * seconds, call limit amount, limit period in hours, and the once-in-minutes value passed
     * through TimeUtil.ceilingHours. String.format throws if a placeholder's type does not fit its
     * argument.
     */
    private fun formatThrottlingMessage(template: String, result: TooManyRequests): String =
        String.format(
            template,
            result.remainingTimeBlockedInSeconds,
            result.callLimitAmount,
            result.callLimitDurationPeriodInHours,
            TimeUtil.ceilingHours(result.callLimitedToOnceInMinutes)
        )

    fun handleLiftCallResult(
        result: CallResult,
        liftThrottlingErrorTemplate: String,
        showLiftThrottlingError: (String) -> Unit,
        showErrorCallFailedAndResetButtons: (Exception) -> Unit,
        onLiftSuccessfullyCalled: () -> Unit
    ) {
        if (result is TooManyRequests) {
            liftCallService
                .logSourcedFailure(EventReasonSource.FlowApi, EventErrorReason.TooManyRequests)
            showLiftThrottlingError(formatThrottlingMessage(liftThrottlingErrorTemplate, result))
        } else if (result is Unavailable) {
            onLiftSuccessfullyCalled()
            liftCallService.logDefaultEvent()
        }
    }
}
