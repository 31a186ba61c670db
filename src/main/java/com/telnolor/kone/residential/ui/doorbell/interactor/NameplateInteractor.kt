package com.telnolor.kone.residential.ui.doorbell.interactor

import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.data.entities.data.Permission
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import kotlinx.coroutines.flow.Flow

/**
 * Methods ending in ForSelectedFacilityPermission, and loadDtmfCode, act on the currently selected
 * facility permission instead of taking it as an argument.
 */
interface NameplateInteractor {
    // Load the nameplate with given id
    suspend fun loadNameplate(nameplateId: String): Flow<Nameplate>

    // Edit or create nameplate
    suspend fun createOrUpdateNameplateForSelectedFacilityPermission(nameplateDetailModel: NameplateDetailModel)

    // Remove nameplate by given id
    suspend fun removeNameplateForSelectedFacilityPermission(nameplateId: String)

    // Get DTMF code for selected permission facilities.
    suspend fun loadDtmfCode(): String?

    // Checks if nameplate edit & creation is available within selected permission
    suspend fun isNameplateEditableForSelectedFacilityPermission(): Boolean

    // User with admin rights?
    suspend fun isAdminUserForSelectedFacilityPermission(): Flow<Boolean>

    // Get available nameplates for selected permission facilities.
    suspend fun loadNameplatesForSelectedFacilityPermission(): List<Nameplate>?

    // Get user list
    suspend fun loadUsersForSelectedFacilityPermission(): Flow<List<User>?>

    // Get limits for selected permission
    suspend fun loadLimitsForSelectedFacilityPermission(): Flow<Permission.Limits?>
}
