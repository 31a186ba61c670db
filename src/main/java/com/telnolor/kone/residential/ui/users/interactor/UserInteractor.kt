/*
 * Declares the user-management operations that are keyed by a permission id: reading the selected
 * permission, observing and loading users, and creating, updating, deleting or re-inviting them.
 */
package com.telnolor.kone.residential.ui.users.interactor

import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.data.entities.data.User
import kotlinx.coroutines.flow.Flow

interface UserInteractor{

    suspend fun loadPermissionUsersData(permissionId: String): User?
    suspend fun loadPermissionUsersFor(permissionId: String?): Flow<List<User>?>
    suspend fun loadSelectedPermission(): String?

    suspend fun deleteUser(permissionId: String, userId: String)
    suspend fun resendInvitation(permissionId: String, userId: String)
    fun loadKeyTagsForUser(permissionId: String, userId: String)

    suspend fun updateUser(permissionId: String,userId : String,  user : UsersUiModel)
    suspend fun createUser( permissionId : String, user: UsersUiModel)
}
