package com.telnolor.kone.residential.ui.home.bulletin.interactor

import com.jalveria.ito.core.api.service.BulletinService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.network.exception.MaintenanceModeException
import com.jalveria.ito.core.network.exception.isInMaintenanceMode
import com.jalveria.ito.core.network.model.messaging.BulletinReadNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import retrofit2.Response
import java.net.HttpURLConnection

class BulletinInteractorImpl(
    private val dataStorage: ResidentialDataStore,
    private val bulletinService: BulletinService
) : BulletinInteractor {

    private fun <T> checkForGeneralNetworkErrorsAndThrow(response: Response<T>) {
        if (response.isOK()) {
            return
        }

        if (response.isBadRequest()) {
            throw IllegalStateException("Cannot handle ${response.errorBody()}")
        }

        if (response.isInMaintenanceMode()) {
            throw MaintenanceModeException(response.message())
        }

        throw IllegalStateException("Cannot handle response with status ${response.code()}")
    }

    private fun <T> Response<T>.isBadRequest() = code() == HttpURLConnection.HTTP_BAD_REQUEST

    private fun <T> Response<T>.isOK() =
        (code() == HttpURLConnection.HTTP_NO_CONTENT) or (code() == HttpURLConnection.HTTP_OK)

    override suspend fun loadBulletinsForSelectedFacilityPermissionAsFlow(): Flow<List<Bulletin>> {
        return dataStorage.observeBulletins()!!.distinctUntilChanged()
    }

    override suspend fun setBulletinReadValue(bulletinId: String, isRead: Boolean) {
        setBulletinReadValueLocally(bulletinId, isRead)
        setBulletinReadValueOnBackend(bulletinId, isRead)
    }

    override suspend fun deleteBulletin(bulletinId: String) {
        deleteBulletinLocally(bulletinId)
        deleteBulletinOnBackend(bulletinId)
    }

    private suspend fun setBulletinReadValueLocally(bulletinId: String, isRead: Boolean) {
        val userId = dataStorage.getSelectedFacilityId()
        userId?.let { dataStorage.updateUserActivation(bulletinId, it, isRead) }
    }

    private suspend fun setBulletinReadValueOnBackend(bulletinId: String, isRead: Boolean) {
        val data = BulletinReadNetworkModel(isRead)
        val response = bulletinService.updateBulletin(bulletinId, data)

        checkForGeneralNetworkErrorsAndThrow(response)
    }

    private suspend fun deleteBulletinLocally(bulletinId: String) {
        val userId = dataStorage.getSelectedFacilityId()
        userId?.let { dataStorage.updateLocationName(bulletinId, it) }
    }

    private suspend fun deleteBulletinOnBackend(bulletinId: String) {
        val response = bulletinService.deleteBulletin(bulletinId)
        checkForGeneralNetworkErrorsAndThrow(response)
    }
}
