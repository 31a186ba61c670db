/*
 * Turns the user-data HTTP response into an account status. Status 200 yields ACTIVE when the body
 * has dataNew or a non-empty locations list. Status 400 or 403 is resolved from the error code or
 * text in the error body. A maintenance-mode response, and any status or body that no rule
 * matches, ends in an exception rather than a status.
 */
package com.jalveria.ito.core.interactors.impls

import com.google.gson.JsonParser
import com.jalveria.ito.core.interactors.AccountStatusRemoteSource
import com.jalveria.ito.core.interactors.enums.AccountStatusModel
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.ParseWebserviceException
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.network.model.data.DataResponse
import logging.core.Logger
import retrofit2.HttpException
import retrofit2.Response

class AccountStatusInteractorImpl : AccountStatusRemoteSource {

    /**
     * The order matters: 200 and 400/403 are checked first, so only other codes reach the
     * maintenance test; a 500 that is not maintenance becomes an HttpException.
     */
    override suspend fun fetchAccountStatus(response: Response<DataResponse>): AccountStatusModel = when {
        response.isSuccess() -> parseDataStatus(response)
        response.isClientError() -> resolveErrorStatus(response)
        response.isInMaintenanceMode() -> {
            throw MaintenanceModeException(response.message())
        }
        else -> throw HttpException(response)
    }

    private fun parseDataStatus(response: Response<DataResponse>): AccountStatusModel {
        // A missing body is replaced by a default DataResponse, so the field checks below decide
        // the result instead of a null crash.
        val body = response.body() ?: DataResponse()
        return when {
            body.hasDataNew() -> parseDataResponse(body)
            body.hasLocations() -> parseDataResponse(body)
            else -> throw IllegalStateException("No data available.")
        }
    }

    private fun parseDataResponse(response: DataResponse): AccountStatusModel {
        // Any exception here is logged and rethrown wrapped in ParseWebserviceException, so
        // callers see one parse failure type.
        return try { activeStatus() } catch (ex: Exception) {
            Logger.error(ex)
            throw ParseWebserviceException("could not parse data response", ex)
        }
    }

    private fun activeStatus() = AccountStatusModel.ACTIVE

    private fun DataResponse.hasDataNew() = dataNew != null

    private fun DataResponse.hasLocations() = !locations.isNullOrEmpty()

    private fun resolveErrorStatus(response: Response<DataResponse>): AccountStatusModel {
        // The error body can be read only once.
        val errorBody = response.errorBody()?.string()
        // Error codes are tried before the plain text match, and a body matching none of them
        // becomes an HttpException; for example {"error":{"code":"UNKNOWN_USER"}} gives
        // UNKNOWN_USER.
        return when {
            errorBody.isActivationRequired() -> AccountStatusModel.ACTIVATION_REQUIRED
            errorBody.isUnregisteredSmartphone() -> AccountStatusModel.UNREGISTERED_SMARTPHONE_ID
            errorBody.isUnknownUser() -> AccountStatusModel.UNKNOWN_USER
            errorBody.isNoPermission() -> AccountStatusModel.NO_PERMISSION
            else -> throw HttpException(response)
        }
    }

    private fun String?.isNoPermission() = this?.contains("No user permissions") ?: false

    private fun String?.isUnknownUser() = extractErrorCode() == "UNKNOWN_USER"

    private fun String?.isUnregisteredSmartphone() =
        extractErrorCode() == "UNREGISTERED_SMARTPHONE_ID"

    private fun String?.isActivationRequired() = extractErrorCode() == "ACTIVATION_REQUIRED"

    /**
     * Any failure, such as a null body, non-JSON text or a missing "error" object, yields null, so
     * none of the code comparisons match.
     */
    private fun String?.extractErrorCode() = try {
        JsonParser().parse(this).asJsonObject?.getAsJsonObject("error")?.getAsJsonPrimitive("code")?.asString
    } catch (ex: Exception) {
        null
    }

    /**
     * Only 400 and 403 count here; a 401 or 404 goes on to the maintenance check and then becomes
     * an HttpException.
     */
    private fun <T> Response<T>.isClientError() = code() == 400 || code() == 403

    private fun <T> Response<T>.isSuccess() = code() == 200
}
