/*
 * Connects DoorInteractor to ResidentialDataStore: door lookups and door flows go straight to the
 * store, while access permission is worked out by checking whether a door appears in the store's
 * full door list.
 */
package com.telnolor.kone.residential.interactors.impl

import com.telnolor.kone.residential.interactors.DoorInteractor
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.models.AccessDoorModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

class DoorInteractorImpl(private val doorRepository: ResidentialDataStore) : DoorInteractor {


    override fun findDoor(id: String): AccessDoorModel? {
        return doorRepository.findAccessDoor(id)
    }

    override suspend fun fetchAccessDoorModel(id: String): AccessDoorModel? {
        return doorRepository.loadAccessDoor(id)
    }

    override fun determineAccessPermission(door: AccessDoorModel?, calendar: Calendar): DoorInteractor.AccessPermission {
        // A null door, or one not found by hasAccess, gives NoPermission; every other case gives
        // AccessAllowed.
        return if(door != null && hasAccess(door)) {
            DoorInteractor.AccessPermission.AccessAllowed
        } else {
            DoorInteractor.AccessPermission.NoPermission
        }
    }

    /**
     * Reloads the whole door list on each call and matches with equals, so the result depends on
     * how AccessDoorModel defines equality.
     */
    fun hasAccess(door: AccessDoorModel): Boolean {
        return loadDoors().contains(door)
    }

    // Doors are looked up for the currently selected facility; the given id is not used.
    override suspend fun observeDoors(equipmentId: String): Flow<List<Door>> {
        // Throws NullPointerException when no facility is selected.
        val facilityId = doorRepository.getSelectedFacilityId()!!
        return doorRepository.observeDoors(facilityId)
    }

    override fun loadDoors(): List<AccessDoorModel> {
        return  doorRepository.loadDoors()
    }
}
