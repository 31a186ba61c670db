/*
 * Serves the widget. It reads and saves the widget's chosen permission, door and lift group
 * through the residential data store, and runs lift calls and door openings for it. Lift and door
 * actions start on GlobalScope with the IO dispatcher, so callers return before the work ends.
 * widgetAndroidActions must be set through setWidgetAndroidActions before any path that shows the
 * favourite bar, or the lateinit access throws.
 */
package com.telnolor.kone.residential.ui.widget

import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WidgetInteractorImpl(private val dataStorage: ResidentialDataStore,
                           private val featureInteractor: FeatureInteractor,
                           private val eventTracker: EventTracker,
                           private val liftCallInteractor: LiftCallRepository,
                           private val doorInteractor: DoorInteractor,
                           private val accessControlManager: AccessControlManager) : WidgetInteractor {

    /**
     * Set only through setWidgetAndroidActions; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var widgetAndroidActions: WidgetAndroidActions

    override fun setWidgetAndroidActions(widgetAndroidActions: WidgetAndroidActions) {
        this.widgetAndroidActions = widgetAndroidActions
    }

    override suspend fun isElevatorFeatureAvailable(): Boolean {
        return featureInteractor.hasAtLeastOneElevatorFeature()
    }

    override fun loadDoors(): List<AccessDoorModel> {
        return dataStorage.loadDoors()
    }

    override suspend fun loadPermissions(): List<PermissionWithRef> {
        return dataStorage.loadPermissions()!!
    }

    override suspend fun loadWidgetLiftGroup(): LiftGroup? {
        // Yields null unless settings exist and both widgetPermissionId and widgetLiftGroupId are
        // set; only then is the store queried.
        return dataStorage.loadSettings()?.let { settings ->
            settings.widgetPermissionId?.let { permissionId ->
                settings.widgetLiftGroupId?.let { groupId ->
                    dataStorage.loadLiftGroup(permissionId, groupId)
                }
            }
        }
    }

    override suspend fun loadWidgetDoor(): Door? {
        // Same null chain as loadWidgetLiftGroup, but keyed on widgetDoorId.
        return dataStorage.loadSettings()?.let { settings ->
            settings.widgetPermissionId?.let { permissionId ->
                settings.widgetDoorId?.let { doorId ->
                    dataStorage.loadDoor(permissionId, doorId)
                }
            }
        }
    }

    override suspend fun storeWidgetConfiguration(permissionId: String?, liftGroupId: String?, doorId: String?) {
        // The store takes the door id before the lift group id, so the arguments are passed in
        // that order.
        dataStorage.saveWidgetConfiguration(permissionId, doorId, liftGroupId)
    }

    override suspend fun cleanWidgetConfiguration() {
        // Writing nulls for all three ids makes both loadWidget methods return null afterwards.
        dataStorage.saveWidgetConfiguration(null, null, null)
    }

    override suspend fun determineActionBasedOnIfFavoriteLiftCallAvailableFor(liftGroupPermissionId: String, liftGroupId: String, position: Int) {
        // The lift group comes from stored settings, not from the parameters, and liftGroupId is
        // used only for the analytics event. Example: favourites exist at positions 1 and 3 and
        // position 2 is requested, so the filter is empty and the favourite bar is shown instead
        // of a call.
        GlobalScope.launch(Dispatchers.IO) { // runs detached from the caller's scope
            loadWidgetLiftGroup().let { liftGroup ->
                val favoriteCall = liftGroup?.favouriteCalls?.filter { it.position == position }
                if (favoriteCall.isNullOrEmpty()) {
                    // With no stored lift group, nothing happens at all.
                    liftGroup?.let { chooseFavouriteCallFor(it, position) }
                } else {
                    eventTracker.track(EventTracker.AnalyticsEvent.LiftCallStarted(liftGroupId))
                    // Call failures are only logged, since nothing awaits this launched job.
                    try {
                        callLiftFor(liftGroup, position)
                    } catch (error: Exception) {
                        Timber.e(error)
                    }
                }
            }
        }
    }

    override fun hasAccessControlAndInteractiveDoors(): Boolean {
        return true
    }

    override fun openDoor(doorId: String) {
        GlobalScope.launch(Dispatchers.IO) { // runs detached from the caller's scope
            // A null model from the door interactor skips access processing without any message.
            doorInteractor.fetchAccessDoorModel(doorId)?.let { accessDoorModel ->
                accessControlManager.processAccess(accessDoorModel)
            }
        }
    }

    private fun trackWidgetElevatorSkippedEvent() {
        eventTracker.track(EventTracker.AnalyticsEvent.ElevatorSkipped(
                EventReasonContainer(
                        EventReasonSource.App,
                        EventErrorReason.HasOngoingElevator)))
    }

    internal suspend fun callLiftFor(liftGroup: LiftGroup?, position: Int) {
        // Without a lift group there is no permission id, so no call is made.
        val permissionId = liftGroup?.permissionId ?: return
        val liftGroupId = liftGroup.id

        val callResult = AtomicReference<LiftCallRepository.CallResult?>()
        callResult.set(liftCallInteractor.requestLiftCall(permissionId, liftGroupId, position))

        // The call result is handed to the closure object, which runs on the main dispatcher.
        withContext(Dispatchers.Main, WidgetInteractorImplCallLiftForClosure2(this, callResult))
    }

    private fun chooseFavouriteCallFor(liftGroup: LiftGroup, position: Int) {
        // A null favourites list counts as no favourite at this position.
        val isFavoriteCallAvailable = liftGroup.favouriteCalls?.any { it.position == position } ?: false
        widgetAndroidActions.showLiftFavouriteBar(liftGroup.permissionId, liftGroup.id, position, isFavoriteCallAvailable)
    }
}
