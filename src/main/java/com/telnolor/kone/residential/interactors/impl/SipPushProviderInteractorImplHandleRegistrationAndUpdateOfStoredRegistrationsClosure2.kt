/*
 * Runs as a suspend lambda that writes its results into two collections supplied by its creator
 * and changed in place, so the caller sees the outcome in them once invoke returns. A new
 * registration holds the account name, the shared token and a timestamp.
 */
package com.telnolor.kone.residential.interactors.impl

import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor.SipPushRegistrationServerResponse.OK
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Does the registration at the server, one account after another,
 * and adds the registration to the currently registered accounts if successful.
 *
 * If registration fails -> the response is recorded in failures.
 */
internal class SipPushProviderInteractorImplHandleRegistrationAndUpdateOfStoredRegistrationsClosure2(
    private val impl: SipPushProviderInteractorImpl,
    private val accountsThatNeedRegistration: List<SipAccount>,
    private val fireBasePushToken: String,
    private val currentlyRegisteredAccounts: MutableList<SipAccountRegistration>,
    private val failures: MutableMap<String, SipPushProviderInteractor.SipPushRegistrationServerResponse>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty account list leaves both collections unchanged.
        for (sipAccount in accountsThatNeedRegistration) {
            // Each call runs on the IO dispatcher and is awaited before the loop moves on, so
            // requests reach the server one at a time.
            val response = GlobalScope.async(Dispatchers.IO) {
                impl.registerTokenForPushApi(sipAccount.name, fireBasePushToken)
            }.await()
            if (response == OK) {
                // Date().time gives the epoch milliseconds at the moment the server answered OK.
                val registration = SipAccountRegistration(sipAccount.name,
                    fireBasePushToken,
                    Date().time)

                currentlyRegisteredAccounts.add(registration)

                Timber.i("SipPushProviderInteractorImpl: registrated and stored sip account: $registration")

            } else {
                Timber.i("SipPushProviderInteractorImpl failed to register sip account ${sipAccount.name} with token $fireBasePushToken. Response was: $response")
                // A repeated account name overwrites the earlier entry, so the map keeps one
                // response per name.
                failures[sipAccount.name] = response
            }
        }
    }
}
