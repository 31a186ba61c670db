/*
 * Handles the sign-in flows. resetPassword sends a reset request and maps the HTTP status to a
 * result. login signs in, loads the user's data, fetches the account status for that data and then
 * has the app state determined again.
 */
package com.telnolor.kone.residential.interactors.impl

import com.jalveria.ito.core.api.service.AppIdService
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.LoginInteractor
import com.jalveria.ito.core.network.auth.AuthManager
import com.jalveria.ito.core.network.model.appid.ResetPasswordRequest
import com.jalveria.ito.core.tochange.AppStateInteractor
import logging.core.Logger
import retrofit2.awaitResponse

class LoginInteractorImpl(
    private val authTokenInteractor: AuthManager,
    private val userService: UserService,
    private val appIdService: AppIdService,
    private val accountStatusInteractor: AccountStatusRemoteSource,
    private val appStateInteractor: AppStateInteractor,
) : LoginInteractor {

    override suspend fun resetPassword(
        email: String,
        password: String?,
    ): LoginInteractor.AppIdResetPasswordResponse {
        val request = ResetPasswordRequest(email =  email, language =  password)
        // Suspends until the response arrives; non-2xx codes come back as a Response rather than
        // an exception, so they reach the when below.
        val response = appIdService.resetPassword(request).awaitResponse()
        // 202 gives ACCEPTED and any 5xx throws. Every other code, including 200, is reported as
        // EMAIL_ADDRESS_NOT_FOUND.
        return when (response.code()) {
            202 -> LoginInteractor.AppIdResetPasswordResponse.ACCEPTED
            in 500..599 -> throw IllegalArgumentException("Internal server error")
            else -> LoginInteractor.AppIdResetPasswordResponse.EMAIL_ADDRESS_NOT_FOUND
        }
    }

    suspend fun login(email: String, password: String) {
        // The steps run in order: account status needs the loaded user data, and app state is
        // determined last. An exception in any step skips the rest.
        authTokenInteractor.login(email, password)
        val userData = userService.loadUserData()
        val accountStatusModel = accountStatusInteractor.fetchAccountStatus(userData)
        Logger.error(accountStatusModel.toString())
        appStateInteractor.determineAppState()
    }
}
