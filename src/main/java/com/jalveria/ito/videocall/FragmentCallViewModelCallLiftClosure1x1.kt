/*
 * Runs as a coroutine body that logs the lift call, hides the lift views on the closure's model
 * and then passes the response to onLiftResponse.
 */
package com.jalveria.ito.videocall

import com.jalveria.ito.core.network.model.lift.AutoLiftResponse
import kotlinx.coroutines.CoroutineScope
import logging.core.Logger

// Applies a successful lift call result to the view model.
internal class FragmentCallViewModelCallLiftClosure1x1(
        private val closure: FragmentCallViewModelCallLiftClosure,
        private val callLiftResult: AutoLiftResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.info("Lift is called.")
        closure.model.uiState.run {
            hideLiftIcon()
            hideLift()
        }
        // This sets liftCalled and clears autoLiftPending, so later door presses report an ongoing
        // elevator.
        closure.model.onLiftResponse(callLiftResult)
    }
}
