/*
 * Runs as a coroutine body that logs the exception, hides the lift views and then resets the model
 * through cancelLift.
 */
package com.jalveria.ito.videocall

import kotlinx.coroutines.CoroutineScope
import logging.core.Logger

// Resets the lift state after a failed lift call.
internal class FragmentCallViewModelCallLiftClosure1x2(
        private val closure: FragmentCallViewModelCallLiftClosure,
        private val e: Exception,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.error(e, "Lift was not called because of exception.")
        closure.model.uiState.run {
            hideLiftIcon()
            hideLift()
        }
        // This clears both lift flags and shows the lift button, so the user can request again.
        closure.model.cancelLift()
    }
}
