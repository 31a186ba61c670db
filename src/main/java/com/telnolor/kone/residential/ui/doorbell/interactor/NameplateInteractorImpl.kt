/*
 * Serves the doorbell nameplate screens by reading facility, nameplate, user and limit data from
 * the local data store and sending nameplate create, update and delete calls to the remote
 * service. Each write first takes the selected facility id from the store and calls the service.
 * It then passes the response through a shared status check that throws on anything but 200 or
 * 204, and only after that writes the result back to the store. Most reads force non-null results
 * with !!, so a missing value surfaces as a NullPointerException instead of null.
 */
package com.telnolor.kone.residential.ui.doorbell.interactor

import com.telnolor.kone.residential.ui.doorbell.NameplateMapper
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.api.service.NameplateService
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.net.HttpURLConnection

class NameplateInteractorImpl(private val dataStorage: ResidentialDataStore, private val nameplateService: NameplateService) : NameplateInteractor {


    override suspend fun isAdminUserForSelectedFacilityPermission() = dataStorage.isAdminUserForSelectedFacilityPermission()!!

    override suspend fun loadLimitsForSelectedFacilityPermission() = dataStorage.loadLimitsForSelectedFacilityPermission()!!

    override suspend fun loadNameplate(nameplateId: String) = dataStorage.loadNameplate(nameplateId)!!

    /**
     * Deletes on the server first and then updates the store through updateAccountName with the
     * nameplate and facility ids. If the status check throws, the store is left untouched.
     */
    override suspend fun removeNameplateForSelectedFacilityPermission(nameplateId: String) {
        val selectedFacilityId = dataStorage.getSelectedFacilityId()!!
        val removeNameplateResponse = nameplateService.deleteNameplate(selectedFacilityId, nameplateId)
        checkForGeneralNetworkErrorsAndThrow(removeNameplateResponse)
        dataStorage.updateAccountName(nameplateId, selectedFacilityId)
    }

    override suspend fun loadNameplatesForSelectedFacilityPermission(): List<Nameplate>? = dataStorage.loadSelectedFacilityPermission()?.visit?.nameplates

    override suspend fun loadDtmfCode(): String? = dataStorage.loadDtmfCode()

    /**
     * Evaluates to false when the permission, its visit, the nested visit or the flag is null, and
     * true only for an explicit true. Throws if no facility is selected.
     */
    override suspend fun isNameplateEditableForSelectedFacilityPermission() = dataStorage.loadFacilityPermission(dataStorage.getSelectedFacilityId()!!)?.visit?.visit?.nameplatesEditable == true

    override suspend fun loadUsersForSelectedFacilityPermission(): Flow<List<User>?> = dataStorage.loadUsersForSelectedFacilityPermission()!!

    override suspend fun createOrUpdateNameplateForSelectedFacilityPermission(nameplateDetailModel: NameplateDetailModel) {
        val selectedFacilityId = dataStorage.getSelectedFacilityId()!!
        // An empty nameplateId marks a model not yet stored on the server, so it is posted as new.
        // Any other id is sent as a put for that id.
        if (nameplateDetailModel.nameplateId.isEmpty()) {
            createNewNameplate(selectedFacilityId, nameplateDetailModel)
        } else {
            updateExistingNameplate(selectedFacilityId, nameplateDetailModel)
        }
    }

    private suspend fun updateExistingNameplate(permissionId: String, nameplateDetailModel: NameplateDetailModel) {
        val nameplateId = nameplateDetailModel.nameplateId
        val nameplatePutModel = NameplateMapper.toNetworkPutModel(nameplateDetailModel)
        val updateNameplateResponse = nameplateService.updateNameplate(permissionId, nameplateId, nameplatePutModel)
        checkForGeneralNetworkErrorsAndThrow(updateNameplateResponse)
        // A successful response with no body leaves the store unchanged.
        if (updateNameplateResponse.isSuccessful) {
            updateNameplateResponse.body()?.let {
                dataStorage.saveNameplate(NameplateMapper.toEntityModel(it, permissionId))
            }
        }
    }

    private suspend fun createNewNameplate(permissionId: String, nameplateDetailModel: NameplateDetailModel) {
        val nameplatePostModel = NameplateMapper.toNetworkPostModel(nameplateDetailModel)
        val createInputCardResponse = nameplateService.createNameplate(permissionId, nameplatePostModel)
        checkForGeneralNetworkErrorsAndThrow(createInputCardResponse)
        if (createInputCardResponse.isSuccessful) {
            createInputCardResponse.body()?.let { post ->
                dataStorage.saveNameplate(NameplateMapper.toEntityModel(post, permissionId))
            }
        }
    }

    /**
     * Returns normally only for 200 or 204. A 400 throws IllegalStateException, and a response
     * flagged by isInMaintenanceMode throws MaintenanceModeException with the status message.
     * Every other code throws IllegalStateException naming the code. Because of this order, a 201
     * goes to the last branch and throws, and a 400 throws before the maintenance check runs.
     */
    private fun <T> checkForGeneralNetworkErrorsAndThrow(response: Response<T>) = when {
        isOK(response) -> {
        }
        isBadRequest(response) -> error("Cannot handle ${response.errorBody()}")
        response.isInMaintenanceMode() -> throw MaintenanceModeException(response.message())
        else -> error("Cannot handle response with status ${response.code()}")
    }

    private fun <T> isOK(response: Response<T>) = response.code() == HttpURLConnection.HTTP_NO_CONTENT || response.code() == HttpURLConnection.HTTP_OK

    private fun <T> isBadRequest(response: Response<T>) = response.code() == HttpURLConnection.HTTP_BAD_REQUEST
}
