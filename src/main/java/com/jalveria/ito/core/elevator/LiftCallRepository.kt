/*
 * Defines the lift-call operations: an automatic call for a device, lift groups read as Flows, and
 * favourite calls requested and reported by position. requestLiftCall returns a CallResult, so
 * callers branch on its subtypes instead of catching exceptions for the outcomes it models.
 */
package com.jalveria.ito.core.elevator

import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.network.model.lift.AutoLiftResponse
import kotlinx.coroutines.flow.Flow

interface LiftCallRepository {
    /**
     * sipAccount defaults to null, so callers can leave it out entirely.
     */
    suspend fun callLiftForDeviceWith(deviceId: String, sipAccount: String? = null): AutoLiftResponse
    suspend fun getLiftGroups(permissionId: String): Flow<List<LiftGroup>>
    suspend fun getLiftGroup(permissionId: String, liftGroupId: String): Flow<LiftGroup?>
    suspend fun requestLiftCall(permissionId: String, liftGroupId: String, position: Int): CallResult
    /**
     * klass and message are passed through as given to describe the reported call.
     */
    suspend fun reportLiftCall(permissionId: String, liftGroupId: String, position: Int, klass: String, message: String)

    sealed class CallResult {
        object Unavailable : CallResult()
        data class TooManyRequests(
            val remainingTimeBlockedInSeconds: Int,
            val callLimitAmount: Int,
            val callLimitDurationPeriodInHours: Int,
            val callLimitedToOnceInMinutes: Int
        ) : CallResult() {
            /**
             * Overrides the data-class toString with a TOO_MANY_REQUEST label, e.g.
             * TooManyRequests(30, 5, 1, 2) gives
             * "TOO_MANY_REQUEST(remainingTimeBlockedInSeconds=30, callLimitAmount=5,
             * callLimitDurationPeriodInHours=1, callLimitedToOnceInMinutes=2)".
             */
            override fun toString(): String {
                return "TOO_MANY_REQUEST(" + "remainingTimeBlockedInSeconds=$remainingTimeBlockedInSeconds" + ", callLimitAmount=$callLimitAmount" + ", callLimitDurationPeriodInHours=$callLimitDurationPeriodInHours" + ", callLimitedToOnceInMinutes=$callLimitedToOnceInMinutes)"
            }
        }
    }

    companion object
}
