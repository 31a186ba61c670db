package com.jalveria.ito.core.interactors

import com.telnolor.kone.residential.data.entities.SipAccountRegistration

/**
 * Interactor responsible for Sip call push provider registration as well as push token refresh.
 */
interface SipPushProviderInteractor {

    /**
     * Responses that can be returned by the Sip call push provider registration.
     */
    enum class SipPushRegistrationServerResponse {
        /**
         * The status code when the push provider is successfully registered on the server.
         */
        OK,

        /**
         * The status code when the push provider is disabled by the user.
         */
        DISABLED_BY_USER,

        /**
         * The status code when the resident is not found on the server.
         */
        RESIDENT_NOT_FOUND,

        /**
         * The status code when the SIP account is invalid.
         */
        SIP_ACCOUNT_INVALID,

        /**
         * The status code when the push provider registration fails.
         */
        UNKNOWN_ERROR_STATE
    }

    /**
     * Registers the app as a push provider.
     */
    suspend fun registerSipPush()

    /**
     * Unregisters the SIP push registrations.
     */
    suspend fun unregisterSipPush()

    /**
     * Updates/Refreshes the push token on the SIP server.
     *
     * @param token The new push token.
     */
    suspend fun updatePushToken(token: String)

    /**
     * Returns the collection of SipAccountRegistrations.
     */
    fun getSipAccountRegistrations(): List<SipAccountRegistration>

}
