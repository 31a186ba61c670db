package com.jalveria.ito.core.interactors

/**
 * The interactor for login related operations.
 */
interface LoginInteractor {
    
    /**
     * The return values for the app id reset password operation.
     */
    enum class AppIdResetPasswordResponse {
        /**
         * The api call was accepted.
         */
        ACCEPTED,

        /**
         * The email address was not found.
         */
        EMAIL_ADDRESS_NOT_FOUND
    }

    /**
     * Sends a reset password request for the email address.
     *
     * @param email The email address of the account.
     * @param token The token, if any.
     * @return The response from the service for the reset password operation.
     */
    suspend fun resetPassword(email: String, token: String?): AppIdResetPasswordResponse
}
