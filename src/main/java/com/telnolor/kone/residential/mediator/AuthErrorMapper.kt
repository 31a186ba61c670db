/*
 * Turns an exception raised during login into a LoginRoute. map picks a branch by exception type;
 * HTTP errors are routed by status code, AppID and Cognito errors by their exact message text, and
 * anything else goes to a check for an unsupported-client-version marker. Each path returns a
 * route rather than rethrowing, and DismissedRoute is the fallback at every level.
 */
package com.telnolor.kone.residential.mediator

import com.ibm.cloud.appid.android.api.AuthorizationException
import com.jalveria.ito.core.network.exception.AwsCognitoException
import com.jalveria.ito.core.network.exception.InvalidAuthTypeException
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.ParseWebserviceException
import com.jalveria.ito.login.LoginRoute
import logging.core.Logger
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException

class AuthErrorMapper {

    /**
     * Branches are tried top to bottom; UnknownHostException is an IOException, so it must stay
     * above the IOException branch or it would map to SuccessRoute instead of InitialRoute.
     */
    fun map(exception: Exception): LoginRoute = when (exception) {
        is HttpException -> mapHttpStatus(exception.code())
        is UnknownHostException -> LoginRoute.InitialRoute
        is ParseWebserviceException -> LoginRoute.SubmittingRoute
        is IOException -> LoginRoute.SuccessRoute
        is AuthorizationException -> mapAuthorizationError(exception)
        is MaintenanceModeException -> LoginRoute.FailureRoute
        is InvalidAuthTypeException -> LoginRoute.ClearErrorRoute
        is AwsCognitoException -> mapCognitoError(exception)
        else -> mapGenericError(exception)
    }

    /**
     * Messages are compared exactly and case-sensitively; a null or reworded message yields
     * DismissedRoute.
     */
    private fun mapAuthorizationError(e: AuthorizationException): LoginRoute = when (e.message) {
        "Incorrect credentials",
        "The email or password that you entered is incorrect." ->
            LoginRoute.ClearErrorRoute
        else -> LoginRoute.DismissedRoute
    }

    private fun mapCognitoError(e: AwsCognitoException): LoginRoute = when (e.message) {
        "Sign up confirmation not yet complete" -> LoginRoute.RetryRoute
        "Incorrect username or password." ->
            LoginRoute.ClearErrorRoute
        else -> LoginRoute.DismissedRoute
    }

    private fun mapGenericError(e: Exception): LoginRoute = if (e.isUnsupportedVersion()) {
        LoginRoute.ExitRoute
    } else {
        LoginRoute.DismissedRoute
    }

    /**
     * True only for an IllegalStateException whose message contains the marker; a null message
     * gives false through the == true comparison.
     */
    fun Exception.isUnsupportedVersion(): Boolean =
        (this is IllegalStateException) && this.message?.contains("UNSUPPORTED_CLIENT_VERSION") == true


    /**
     * Example: 403 gives RetryRoute, while 500 or any other unlisted code gives DismissedRoute.
     */
    fun mapHttpStatus(code: Int): LoginRoute {
        Logger.debug("There was a transmission error while obtaining the authorization with code: %s", code)
        return when (code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> LoginRoute.ClearErrorRoute
            HttpURLConnection.HTTP_FORBIDDEN -> LoginRoute.RetryRoute
            HttpURLConnection.HTTP_NOT_FOUND -> LoginRoute.ErrorRoute
            else -> LoginRoute.DismissedRoute
        }
    }
}
