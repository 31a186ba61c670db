/*
 * Suspending block inside the outer closure: it checks the network with three retries, then either
 * requests a lift call for the closure's door or logs a timeout failure.
 */
package com.telnolor.kone.residential.access.service

import kotlinx.coroutines.CoroutineScope

/**
 * Calls the lift when the network check succeeds, otherwise tracks the missing connection.
 */
internal class AccessControlManagerServiceCallLiftOrTrackNoConnectionEventClosure1x1(
    private val outerClosure: AccessControlManagerServiceCallLiftOrTrackNoConnectionEventClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service = outerClosure.service
        // With 3 the check delays one second and then returns true; only a count of zero or less
        // returns false.
        if (service.checkNetworkIsConnectedWithRetries(3)) {
            outerClosure.service.callLift(outerClosure.doorModel)
        } else {
            outerClosure.service.elevatorTracker.logTimeoutFailure()
        }
    }
}
