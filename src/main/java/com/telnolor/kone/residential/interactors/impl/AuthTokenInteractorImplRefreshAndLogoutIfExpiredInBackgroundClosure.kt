/*
 * Wraps the background refresh-and-logout check as a suspend function of a CoroutineScope, so it
 * can be passed around as a plain function value.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.network.auth.TokenRefresher
import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlinx.coroutines.CoroutineScope

internal class AuthTokenInteractorImplRefreshAndLogoutIfExpiredInBackgroundClosure(
    private val impl: AuthTokenInteractorImpl,
    private val appStateInteractor: AppStateInteractor,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The check is handed over as an action; TokenRefresher decides when it runs.
        TokenRefresher.refreshAndLogoutIfExpiredInBackground(
            interactor = appStateInteractor,
            action = RefreshAndLogoutCheck(impl, appStateInteractor)
        )
    }
}
