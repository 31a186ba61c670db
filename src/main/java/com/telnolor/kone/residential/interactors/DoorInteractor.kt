/*
 * Declares operations to fetch, find, list and observe access doors, and to classify a possibly
 * null door model into an access permission.
 */
package com.telnolor.kone.residential.interactors

import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.models.AccessDoorModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

interface DoorInteractor {
    suspend fun fetchAccessDoorModel(doorId: String): AccessDoorModel?

    fun determineAccessPermission(model: AccessDoorModel?, calendar: Calendar = Calendar.getInstance()): AccessPermission

    fun findDoor(id: String): AccessDoorModel?

    fun loadDoors(): List<AccessDoorModel>

    suspend fun observeDoors(equipmentId: String): Flow<List<Door>>

    /**
     * Outcomes of determineAccessPermission, whose calendar parameter defaults to the current
     * time.
     */
    enum class AccessPermission {
        NoPermission,
        OutsideOfTimeProfile,
        ExceededValidity,
        AccessAllowed
    }
}
