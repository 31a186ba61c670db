package com.telnolor.kone.residential.interactors.impl

import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import com.jalveria.ito.core.interactors.SipPushProviderInteractor.SipPushRegistrationServerResponse.OK
import com.jalveria.ito.core.interactors.SipPushProviderInteractor.SipPushRegistrationServerResponse.RESIDENT_NOT_FOUND
import com.jalveria.ito.core.interactors.SipPushProviderInteractor.SipPushRegistrationServerResponse.SIP_ACCOUNT_INVALID
import com.jalveria.ito.core.interactors.SipPushProviderInteractor.SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Does the de-registration of all deleted accounts at the server, one after another,
 * and removes them from the currently registered accounts if successfully deregistered
 * or if the account is invalid.
 *
 * On an unknown server response the registration is only removed once it has expired.
 */
internal class SipPushProviderInteractorImplHandleDeRegistrationAndRemovalClosure2(
    private val impl: SipPushProviderInteractorImpl,
    private val deletedAccounts: List<SipAccountRegistration>,
    private val currentlyRegisteredAccounts: MutableList<SipAccountRegistration>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used. Each deregistration runs on the IO dispatcher and is awaited
     * before the next account starts, so requests never overlap.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (r in deletedAccounts) {
            val result = GlobalScope.async(Dispatchers.IO) {
                impl.deregisterTokenFromPushApi(r.sipNumber, r.fireBasePushToken)
            }.await()

            // Any response not listed leaves the registration in place.
            when (result) {
                OK -> {
                    // Removal uses SipAccountRegistration equality. If no entry matches, the list
                    // stays unchanged.
                    currentlyRegisteredAccounts.remove(r)
                    impl.eventTracker.logPushReceived(r.sipNumber, r.fireBasePushToken)

                    Timber.i("SipPushProviderInteractorImpl: successfully deleted registration of: $r")
                }
                SIP_ACCOUNT_INVALID,
                RESIDENT_NOT_FOUND -> {
                    // Invalid accounts are removed even though the deregistration failed.
                    currentlyRegisteredAccounts.remove(r)

                    Timber.i("SipPushProviderInteractorImpl: failed to deregister: $r, " +
                            "but deleted it anyway, because account is $result")
                }
                UNKNOWN_ERROR_STATE -> {
                    Timber.i("SipPushProviderInteractorImpl: failed to delete registration of: $r. Server replied with unknown response code. Will keep registration for 2 days.")
                    // The registration stays in the list until checkRegistrationExpired reports it
                    // expired, so an unknown response alone never removes it.
                    if (impl.checkRegistrationExpired(r)) {
                        currentlyRegisteredAccounts.remove(r)
                    }
                }
                else -> {}
            }
        }
    }
}
