/*
 * Keeps the backend's SIP push-notification registrations in step with the device's SIP accounts
 * and its stored push token. registerSipPush reads the token from stored settings and hands it to
 * handlePushToken. That either removes every registration (SIP disabled or no token) or
 * reconciles: stale registrations are handled first, then accounts without a registration for the
 * current token are registered, and the working list is saved back. The stored registration list
 * is the shared state: each pass copies it to a mutable list, passes it to launched IO jobs, joins
 * them and only then writes it back. Server replies are mapped from HTTP status codes to
 * SipPushRegistrationServerResponse values.
 */
package com.telnolor.kone.residential.interactors.impl

import com.telnolor.kone.residential.data.entities.Settings
import com.telnolor.kone.residential.data.entities.SipAccountRegistration
import com.telnolor.kone.residential.interactors.SipAccountInteractor
import com.telnolor.kone.residential.push.VoipPushEventLogger
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.SipAccount
import com.jalveria.ito.core.interactors.SipPushProviderInteractor
import com.jalveria.ito.core.interactors.SipPushProviderInteractor.SipPushRegistrationServerResponse
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.network.model.user.RegisterSipPushNotificationRequest
import com.jalveria.ito.core.tochange.TimeUtil
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.Response

/**
 * eventTracker receives the registration outcomes, userService makes the backend calls,
 * dataStorage supplies settings and the registration list, and mobileVideoInteractor supplies the
 * SIP accounts and the enabled flag.
 */
class SipPushProviderInteractorImpl(
    internal val eventTracker: VoipPushEventLogger,
    private val userService: UserService,
    private val dataStorage: ResidentialDataStore,
    private val mobileVideoInteractor: SipAccountInteractor,
    private val timeUtil: TimeUtil
) : SipPushProviderInteractor {

    override fun getSipAccountRegistrations(): List<SipAccountRegistration> =
        dataStorage.getSipAccountRegistrations()

    override suspend fun registerSipPush() {
        // The token is null when no settings are stored, and handlePushToken then removes all
        // registrations.
        handlePushToken(dataStorage.loadSettings()?.pushToken)
    }

    override suspend fun unregisterSipPush() {
        deregisterAllAccounts()
    }

    override suspend fun updatePushToken(pushToken: String) {
        // Existing settings keep their other fields and only the token changes; with no settings a
        // new Settings carrying just the token is made. Nothing is registered here; a later
        // registerSipPush picks up the new token.
        val current = dataStorage.loadSettings()?.copy(pushToken = pushToken) ?: Settings(pushToken = pushToken)
        // will store the token as returned from firebase
        dataStorage.saveSettings(current)
    }

    /**
     * Any exception is turned into UNKNOWN_ERROR_STATE instead of propagating, and unlike
     * registration no failure event is logged.
     */
    internal suspend fun deregisterTokenFromPushApi(pushToken: String, sipNumber: String): SipPushRegistrationServerResponse {
        return try {
            val response = userService.deleteSipPushNotificationToken(pushToken, sipNumber)
            response.toRegistrationResponse()
        } catch (e: Exception) {
            Timber.d(e)
            SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE
        }
    }

    internal suspend fun deregisterAllAccounts() {
        Timber.d("logoutProcess beginning of deregisterAllAccounts")
        // if phone had no prior registrations, we do not need to notify backend
        val currentlyRegisteredAccounts = dataStorage.getSipAccountRegistrations().toMutableList()
        if (currentlyRegisteredAccounts.isEmpty()) return

        // The null token passed below makes handleDeRegistrationAndRemoval target every stored
        // registration, whatever the current accounts are.
        val currentSipAccounts = mobileVideoInteractor.getSipAccounts()
        // removing all as currentlyRegisteredAccounts is mutated
        handleDeRegistrationAndRemoval(currentSipAccounts, currentlyRegisteredAccounts, null)
        // Saved only after the launched job has been joined, so the stored list reflects whatever
        // that job changed.
        dataStorage.setSipAccountRegistrations(currentlyRegisteredAccounts)
        Timber.d("logoutProcess end of deregisterAllAccounts")
    }

    internal fun checkRegistrationExpired(
        registration: SipAccountRegistration
    ): Boolean {
        // registeredTime is read as epoch milliseconds by Date(long), and the limit is fixed at 2
        // days.
        val registeredMoreThanTwoDaysAgo = timeUtil.isOlderThanDays(
            Date(registration.registeredTime), 2
        )

        return registeredMoreThanTwoDaysAgo
    }


    fun findStaleRegistrations(
        currentSipAccounts: List<SipAccount>,
        currentlyRegisteredAccounts: List<SipAccountRegistration>,
        fireBasePushToken: String
    ): List<SipAccountRegistration> {

        val staleRegistrations = mutableListOf<SipAccountRegistration>()
        // iterate over stored registrations
        for (registration in currentlyRegisteredAccounts) {
            // The token check comes first, so a registration is added once even when both
            // conditions hold. Example with current token "B": a registration under token "A" is
            // stale; one under "B" for sip number "100" with no account named "100" is stale; one
            // under "B" for an existing account "100" is kept.
            when {

                registration.fireBasePushToken != fireBasePushToken -> {
                    // keeping track of all accounts that have different token
                    staleRegistrations.add(registration)
                }

                currentSipAccounts.firstOrNull { it.name == registration.sipNumber } == null -> {
                    // keeping track of all accounts that are no longer stored locally
                    staleRegistrations.add(registration)
                }
            }
        }

        return staleRegistrations
    }

    fun findUnregisteredAccounts(
        currentSipAccounts: List<SipAccount>,
        currentlyRegisteredAccounts: List<SipAccountRegistration>,
        fireBasePushToken: String
    ): List<SipAccount> {

        val unregisteredAccounts = mutableListOf<SipAccount>()
        // iterate over current sip accounts
        for (sipAccount in currentSipAccounts) {
            when {

                // A match needs both the sip number and the current token. Example: account "100"
                // registered only under old token "A" while the current token is "B" is listed
                // here, while findStaleRegistrations marks that old registration stale.
                currentlyRegisteredAccounts.firstOrNull { it.sipNumber == sipAccount.name && it.fireBasePushToken == fireBasePushToken } == null -> {
                    // keeping track of all accounts that do not have a registration yet
                    unregisteredAccounts.add(sipAccount)
                }
            }
        }

        return unregisteredAccounts
    }

    internal suspend fun handlePushToken(pushToken: String?) {
        when {

            // Checked before the token, so a disabled feature removes all registrations even when
            // a valid token exists.
            !mobileVideoInteractor.isSipEnabled() -> {
                Timber.i("SipPushProviderInteractorImpl: door phone feature is deactivated.")
                // no new registrations needed, but all existing ones are removed
                deregisterAllAccounts()
            }

            pushToken == null -> {
                Timber.i("SipPushProviderInteractorImpl: no firebasePushToken available")
                // no push token means de-registration ... so no new registrations needed
                deregisterAllAccounts()
            }

            else -> {
                updateStoredRegistrationsAndCallApi(pushToken)
            }

        }
    }

    internal suspend fun updateStoredRegistrationsAndCallApi(fireBasePushToken: String) {
        val currentSipAccounts = mobileVideoInteractor.getSipAccounts()

        val currentlyRegisteredAccounts = dataStorage.getSipAccountRegistrations().toMutableList()

        // Removal runs before registration on the same mutable list, so the registration step sees
        // the list after stale entries have been handled.
        handleDeRegistrationAndRemoval(
            currentSipAccounts, currentlyRegisteredAccounts, fireBasePushToken
        )

        handleRegistrationAndUpdateOfStoredRegistrations(
            currentSipAccounts, currentlyRegisteredAccounts, fireBasePushToken
        )

        dataStorage.setSipAccountRegistrations(currentlyRegisteredAccounts)
    }

    suspend fun handleDeRegistrationAndRemoval(
        currentSipAccounts: List<SipAccount>,
        currentlyRegisteredAccounts: MutableList<SipAccountRegistration>,
        fireBasePushToken: String?
    ) {

        // if we get no token as input, we want to remove ALL registrations (can happen in logout process)
        val accountsThatNeedUnsubscribingFromPushNotification = when (fireBasePushToken) {
            // With no token, the registrations are read again from storage instead of using the
            // passed list, so everything stored is targeted.
            null -> dataStorage.getSipAccountRegistrations()
            else -> findStaleRegistrations(
                currentSipAccounts, currentlyRegisteredAccounts, fireBasePushToken
            )
        }

        // join suspends until the IO job finishes, so callers see its effect on
        // currentlyRegisteredAccounts before they save it.
        GlobalScope.launch(
            context = Dispatchers.IO, block = SipPushProviderInteractorImplHandleDeRegistrationAndRemovalClosure2(
                this@SipPushProviderInteractorImpl,
                accountsThatNeedUnsubscribingFromPushNotification,
                currentlyRegisteredAccounts
            )
        ).join()
    }

    suspend fun handleRegistrationAndUpdateOfStoredRegistrations(
        sipAccounts: List<SipAccount>,
        currentlyRegisteredAccounts: MutableList<SipAccountRegistration>,
        fireBasePushToken: String
    ) {
        val newSipAccounts = findUnregisteredAccounts(
            sipAccounts, currentlyRegisteredAccounts, fireBasePushToken
        )

        // No account lacks a registration, so the backend is not contacted.
        if (newSipAccounts.isEmpty()) return

        // An empty token also stops here without any registration call.
        if (fireBasePushToken.isEmpty()) return

        val registrationFailures = mutableMapOf<String, SipPushRegistrationServerResponse>()

        // registrationFailures is handed to the job and read only after join.
        GlobalScope.launch(
            context = Dispatchers.IO, block = SipPushProviderInteractorImplHandleRegistrationAndUpdateOfStoredRegistrationsClosure2(
                this@SipPushProviderInteractorImpl,
                newSipAccounts,
                fireBasePushToken,
                currentlyRegisteredAccounts,
                registrationFailures
            )
        ).join()

        // here we check if all registrations failed and if so throw an Exception
        if (registrationFailures.size ==
            newSipAccounts.size
        ) {
            // Thrown only when the failure count equals the number of new accounts: with 3 new
            // accounts, 3 failures throw and 2 failures return normally. The throw also skips the
            // save in updateStoredRegistrationsAndCallApi.
            throw RuntimeException(
                "SipPushProviderInteractorImpl: registration failed for " +
                        "${registrationFailures.values.first().name}. Response was " +
                        "${registrationFailures.entries.first()}"
            )
        }

    }

    internal suspend fun registerTokenForPushApi(
        pushToken: String,
        sipNumber: String
    ): SipPushRegistrationServerResponse {

        val result = try {
            userService.registerSipPushNotificationToken(
                RegisterSipPushNotificationRequest(
                    sipNumber, pushToken
                )
            ).handleRegistrationResponse(
                pushToken, sipNumber
            )

        } catch (e: Exception) {
            Timber.e(e, "Problem with SIP Token.")
            eventTracker.logRegisterFailure(
                e, pushToken, sipNumber
            )
            // Casting null into the extension's receiver forces its null branch, which logs
            // through logMessageResult and returns UNKNOWN_ERROR_STATE, so an exception ends like
            // a missing response.
            val response = (null as Response<Unit>?)
                .handleRegistrationResponse(
                    pushToken, sipNumber
                )

            response
        }

        return result
    }

    private fun Response<Unit>?.toRegistrationResponse(): SipPushRegistrationServerResponse {
        // Only 204 counts as success, so a 200 maps to UNKNOWN_ERROR_STATE; 404 gives
        // SIP_ACCOUNT_INVALID and 403 gives RESIDENT_NOT_FOUND.
        return when {
            this == null -> SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE
            isOkResponse() -> SipPushRegistrationServerResponse.OK
            isNotFoundResponse() -> SipPushRegistrationServerResponse.SIP_ACCOUNT_INVALID
            isForbiddenResponse() -> SipPushRegistrationServerResponse.RESIDENT_NOT_FOUND
            else -> SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE
        }
    }

    private fun Response<Unit>?.handleRegistrationResponse(
        pushToken: String,
        sipNumber: String
    ): SipPushRegistrationServerResponse {

        // Same status mapping as toRegistrationResponse, but each outcome is also reported to
        // eventTracker; a null response and an unmatched code both go to logMessageResult.
        return when {
            this == null -> {
                eventTracker.logMessageResult(this, pushToken, sipNumber)
                SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE
            }
            isOkResponse() -> {
                eventTracker.logSipRegistration(pushToken, sipNumber)
                SipPushRegistrationServerResponse.OK
            }
            isNotFoundResponse() -> {
                eventTracker.logSyncResult(this, pushToken, sipNumber)
                SipPushRegistrationServerResponse.SIP_ACCOUNT_INVALID
            }
            isForbiddenResponse() -> {
                eventTracker.logLiftCallResult(this, pushToken, sipNumber)
                SipPushRegistrationServerResponse.RESIDENT_NOT_FOUND
            }
            else -> {
                eventTracker.logMessageResult(this, pushToken, sipNumber)
                SipPushRegistrationServerResponse.UNKNOWN_ERROR_STATE
            }
        }
    }

    /**
     * Exact status comparison; no other 2xx code is accepted.
     */
    private fun <T> Response<T>.isOkResponse(): Boolean =
        code() == 204

    private fun <T> Response<T>.isForbiddenResponse(): Boolean =
        code() == 403

    private fun <T> Response<T>.isNotFoundResponse(): Boolean =
        code() == 404
}
