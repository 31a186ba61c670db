/*
 * Drives smartphone activation against the user service, keyed by the device id, and turns each
 * HTTP response into an activation status or an exception. Both public calls test the response in
 * the same order: success (200 or 204), then 400, then the input-validation helper, then the
 * maintenance helper, and otherwise a generic error. Only a successful activation with a body
 * writes to the residential data store.
 */
package com.jalveria.ito.core.interactors.impls

import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.WizardData
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.network.exception.InputValidationException
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.hasInputValidationFailed
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.network.model.data.DataResponse
import com.jalveria.ito.core.tochange.DeviceIdProvider
import retrofit2.Response

class AccountActivationInteractorImpl(
    private val userService: UserService,
    private val deviceIdProvider: DeviceIdProvider,
    private val userDataManager: ResidentialDataStore
) : AccountActivationInteractor {

    override suspend fun checkActivationStatus(): AccountActivationInteractor.ActivationStatus {
        // Unlike activate, a success here only reports ACTIVATED and stores nothing.
        val response = userService.updateSmartphone(deviceIdProvider.getDeviceId())
        return when {
            response.isSuccessResponse() -> {
                AccountActivationInteractor.ActivationStatus.ACTIVATED
            }
            // The 400 check runs before the validation and maintenance helpers, so any 400 ends as
            // an IllegalStateException without consulting them.
            response.isBadRequest() -> {
                error("Cannot handle ${response.errorBody()}")
            }
            response.hasInputValidationFailed() -> {
                throw InputValidationException(response)
            }
            response.isInMaintenanceMode() -> {
                throw MaintenanceModeException(response.message())
            }
            else -> {
                error("Cannot handle response with status ${response.code()}")
            }
        }
    }

    @Suppress("ComplexMethod")
    override suspend fun activate(): AccountActivationInteractor.ActivationStatus {
        val response = userService.activateSmartphone(deviceIdProvider.getDeviceId())
        return when {
            response.isSuccessResponse() -> {
                // A 200 or 204 hands over a body that may be null; either way the result is
                // ACTIVATED.
                storeData(response.body())
            }
            response.isBadRequest() -> {
                error("Cannot handle ${response.errorBody()}")
            }
            response.hasInputValidationFailed() -> {
                throw InputValidationException(response)
            }
            response.isInMaintenanceMode() -> {
                throw MaintenanceModeException(response.message())
            }
            else -> {
                error("Cannot handle response with status ${response.code()}")
            }
        }
    }

    private suspend fun storeData(response: DataResponse?): AccountActivationInteractor.ActivationStatus {
        // Both branches return ACTIVATED; the body only decides whether data is written.
        val status = if (response != null) {
            userDataManager.storeDataResponse(response)
            val currentData = userDataManager.loadWizardData()
            // Starts from a default WizardData when none is saved, otherwise keeps the saved
            // fields and changes only requiredOnboardingWizard.
            val newData = (currentData ?: WizardData()).copy(requiredOnboardingWizard = true)
            userDataManager.saveWizardData(newData)
            AccountActivationInteractor.ActivationStatus.ACTIVATED
        } else {
            AccountActivationInteractor.ActivationStatus.ACTIVATED
        }
        return status
    }

    /**
     * Only 200 and 204 count as success, so a 201 falls through to the other checks.
     */
    private fun <T> Response<T>.isSuccessResponse() = (code() == 204) or (code() == 200)

    private fun <T> Response<T>.isBadRequest() = (code() == 400)
}
