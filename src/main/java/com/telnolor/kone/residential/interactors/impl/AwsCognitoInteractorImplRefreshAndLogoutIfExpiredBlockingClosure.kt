/*
 * Runs a token refresh-or-logout through TokenRefresher under a 10-second timeout, using the
 * AppStateInteractor currently held in a shared atomic reference. The action handed to
 * TokenRefresher pauses 2 seconds before delegating to impl.refreshTokenOrLogout.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.network.auth.TokenRefresher
import com.jalveria.ito.core.tochange.AppStateInteractor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

internal class AwsCognitoInteractorImplRefreshAndLogoutIfExpiredBlockingClosure(
    private val impl: AwsCognitoInteractorImpl,
    private val appStateInteractor: AtomicReference<AppStateInteractor?>
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return withTimeout(10000L) {
            // get()!! throws NullPointerException if the reference is empty; the reference is read
            // again inside the action, so the action uses whatever value is current when it runs.
            TokenRefresher.refreshAndLogoutIfExpiredBlocking(appStateInteractor.get()!!) {
                // Waits briefly, then refreshes the token or logs out on the calling thread.
                runBlocking {
                    delay(2000L)
                    impl.refreshTokenOrLogout(appStateInteractor.get()!!)
                }
            }
        }
    }
}
