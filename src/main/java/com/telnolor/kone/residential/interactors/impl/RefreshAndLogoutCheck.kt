/*
 * Runs one token refresh on a detached coroutine and, if it fails with an expired-token exception,
 * records a session-expired logout and marks the app logged out.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.network.auth.TokenRefresher
import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger

internal class RefreshAndLogoutCheck(
    private val impl: AuthTokenInteractorImpl,
    private val appStateInteractor: AppStateInteractor
) : () -> Unit {

    override fun invoke() {
        // GlobalScope ties the refresh to no caller lifecycle, so invoke returns at once.
        GlobalScope.launch {
            try {
                impl.refreshToken()
            } catch (e: Exception) {
                Logger.debug(e)
                // An expired session ends in a logout
                if (with(TokenRefresher) { e.isTokenExpiredException() }) {
                    // Any other exception is only logged, leaving the session untouched.
                    impl.logLogout()
                    impl.logoutReasonStorage.setLogoutReason(LogoutReason.SESSION_EXPIRED)
                    appStateInteractor.markLoggedOut()
                }
            }
        }
    }
}
