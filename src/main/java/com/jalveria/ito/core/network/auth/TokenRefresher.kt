/*
 * Runs a caller-supplied refresh action, either blocking under a timeout or in a background
 * coroutine, each time only after an AppStateInteractor login check. The blocking path counts
 * consecutive timeouts in the shared failureCount. It rethrows a timeout only once that count
 * reaches the limit, and it also rethrows the invalid refresh token failure. Any other failure is
 * logged and dropped. The background path launches on GlobalScope with Dispatchers.IO, with no
 * timeout and no catch.
 */
package com.jalveria.ito.core.network.auth

import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.core.Logger

object TokenRefresher {
    private var failureCount: Int = 0

    private fun logException(e: Exception) {
        Logger.error(e)
    }

    private fun handleTimeout(e: TimeoutCancellationException, maxFailures: Int) {
        // With maxFailures 3, the first two timeouts raise the count to 1 and 2 and return
        // quietly. The third reaches 3, resets the count to 0 and rethrows.
        if (++failureCount >= maxFailures) {
            failureCount = 0
            throw e
        }
    }

    private fun refreshTokenSync(timeoutInMills: Long = 10000, maxFailures: Int = 3, action: () -> Unit) {
        try {
            runBlocking {
                withTimeout(timeoutInMills) {
                    refreshToken(action)
                    // Reached only when the action finishes within the timeout, so one success
                    // clears earlier timeout counts.
                    failureCount = 0
                }
            }
        } catch (e: Exception) {
            logException(e)
            // Detected by exact message text, this failure is the only non-timeout one passed on
            // to the caller.
            if (e.isTokenExpiredException()) throw e
            if (e is TimeoutCancellationException) handleTimeout(e, maxFailures)
        }
    }

    private fun launchTokenRefresh(action: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            refreshToken(action)
        }
    }

    fun Exception.isTokenExpiredException(): Boolean {
        return message == "invalid refresh token"
    }

    suspend fun refreshToken(action: () -> Unit) {
        Logger.debug("refreshing token")
        action()
    }

    @Deprecated("This method blocks the thread and you should only use it, if there is no other option and you understand the impact.")
    suspend fun refreshAndLogoutIfExpiredBlocking(interactor: AppStateInteractor, action: () -> Unit): Boolean {
        if (!interactor.isLoggedIn()) return false
        refreshTokenSync(action = action)
        // Returns false when logged out beforehand. Otherwise it reports the login state after the
        // refresh, which the action may have changed.
        return interactor.isLoggedIn()
    }

    suspend fun refreshAndLogoutIfExpiredInBackground(interactor: AppStateInteractor, action: () -> Unit) {
        if (!interactor.isLoggedIn()) return
        launchTokenRefresh(action)
    }
}
