/*
 * Contract for the widget's data and actions. It loads doors, lift groups and permissions, stores
 * or clears the widget's chosen permission, lift group and door, opens doors and handles lift
 * calls. Results of lift calls go to the WidgetAndroidActions given to setWidgetAndroidActions,
 * which WidgetActionsService sets at construction.
 */
package com.telnolor.kone.residential.ui.widget

import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.data.relations.PermissionWithRef

interface WidgetInteractor {
    fun loadDoors(): List<AccessDoorModel>
    fun openDoor(doorId: String)
    /**
     * WidgetActionsService passes position 0 for up, 1 for down and 2 for favourite.
     */
    suspend fun determineActionBasedOnIfFavoriteLiftCallAvailableFor(
        liftGroupPermissionId: String,
        liftGroupId: String,
        position: Int
    )
    suspend fun loadWidgetLiftGroup(): LiftGroup?
    suspend fun loadWidgetDoor(): Door?
    suspend fun loadPermissions(): List<PermissionWithRef>
    suspend fun storeWidgetConfiguration(
        permissionId: String?,
        liftGroupId:String?,
        doorId: String?
    )
    suspend fun isElevatorFeatureAvailable(): Boolean
    suspend fun cleanWidgetConfiguration()
    fun hasAccessControlAndInteractiveDoors() : Boolean

    fun setWidgetAndroidActions(widgetAndroidActions: WidgetAndroidActions)
}
