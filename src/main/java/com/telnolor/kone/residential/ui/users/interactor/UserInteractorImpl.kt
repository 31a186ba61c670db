/*
 * Implements user management by pairing the remote UserService with the local
 * ResidentialDataStore. Each write goes to the service first and throws an HttpException if the
 * response is unsuccessful. Only after a successful response is the local store updated with the
 * user that was returned or removed. Reads come from the local store.
 */
package com.telnolor.kone.residential.ui.users.interactor

import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.data.mapper.toDomainUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.core.Logger
import retrofit2.HttpException

class UserInteractorImpl(
    private val dataStorage: ResidentialDataStore,
    private val userService: UserService,
) : UserInteractor {

    override suspend fun loadSelectedPermission(): String? =
        dataStorage.getSelectedFacilityId()

    // Loads the user data for the currently selected facility; the given permissionId is not used.
    override suspend fun loadPermissionUsersData(permissionId: String): User? {
        val selectedFacilityId = dataStorage.getSelectedFacilityId()
        // Throws a NullPointerException when no facility is selected.
        return dataStorage.loadUser(selectedFacilityId!!)
    }

    override suspend fun loadPermissionUsersFor(permissionId: String?): Flow<List<User>?> {
        // With no permission, callers get a flow that emits one empty list and then completes,
        // rather than a null flow.
        return if (permissionId == null) {
            flow { emit(emptyList<User>()) }
        } else {
            dataStorage.observeUsers(permissionId)
        }
    }

    override suspend fun createUser(permissionId: String, user: UsersUiModel) {
        // A successful response is logged. If the body is null, or it maps to null, the local
        // store is left unchanged and the method still returns normally.
        userService.createUser(
            permissionId = permissionId,
            user = user.toNetworkModel()
        ).let { response ->
            response.takeIf { it.isSuccessful }?.also { Logger.log(it.toString()) }
                ?: throw HttpException(response)
        }.body()?.toDomainUser(permissionId)?.also { createdUser ->
            dataStorage.saveUser(createdUser)
        }
    }

    override suspend fun deleteUser(permissionId: String, userId: String) {
        userService.deleteUser(permissionId, userId).also { response ->
            response.takeIf { it.isSuccessful }
                ?: throw HttpException(response)
        }.also {
            // Runs only after the service call succeeds, because the throw above ends the method
            // first.
            dataStorage.deleteUser(permissionId, userId)
        }
    }

    override suspend fun resendInvitation(permissionId: String, userId: String) {
        // Changes no local state, and a failure is reported only by the thrown exception.
        userService.resendInvitation(permissionId, userId).also { response ->
            response.takeIf { it.isSuccessful }
                ?: throw HttpException(response)
        }
    }

    override fun loadKeyTagsForUser(permissionId: String, userId: String) {
        dataStorage.loadKeyTagsForUser(permissionId, userId)
    }

    override suspend fun updateUser(
        permissionId: String,
        userId: String,
        user: UsersUiModel
    ) {
        // Follows the same steps as createUser, but without logging: the user is saved locally
        // only when the server returns a body that maps to a user.
        userService.updateUser(permissionId, userId, user.toNetworkModel()).also { response ->
            response.takeIf { it.isSuccessful }
                ?: throw HttpException(response)
        }.body()?.toDomainUser(permissionId)?.also { updatedUser ->
            dataStorage.saveUser(updatedUser)
        }

    }
}
