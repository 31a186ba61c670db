/*
 * Hands TokenRefresher an action that starts impl.refreshTokenOrLogout as a new coroutine in
 * GlobalScope, so the work is not tied to the scope passed to invoke.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.network.auth.TokenRefresher
import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AwsCognitoInteractorImplRefreshAndLogoutIfExpiredInBackgroundClosure(
    private val impl: AwsCognitoInteractorImpl,
    private val appStateInteractor: AppStateInteractor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The launched job is not awaited, so invoke can return before the refresh or logout has
        // finished.
        TokenRefresher.refreshAndLogoutIfExpiredInBackground(appStateInteractor) {
            // Refreshes the token or logs out without blocking the caller.
            GlobalScope.launch {
                impl.refreshTokenOrLogout(appStateInteractor)
            }
        }
    }
}
