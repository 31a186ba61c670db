/*
 * Backs the widget configuration screen: the user picks a permission, then optionally a lift group
 * and an app_touch door from it, and onAccept stores the chosen ids through WidgetInteractor.
 * Permissions load through a liveData builder that also fills the permission labels.
 * selectPermission rebuilds the elevator and door labels, each ending with a none placeholder, and
 * recomputes which sections are visible. Spinner positions past the real entries mean none, and
 * the OK button follows the current selection.
 */
package com.telnolor.kone.residential.ui.widget

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.data.entities.data.Door
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityWidgetConfigurationViewModel(
        private val widgetInteractor: WidgetInteractor,
        private val appStateInteractor: AppStateInteractor,
        private val placeHolderStringNone: String) :
        BaseViewModel() {
    /**
     * Spinner labels; the elevator and door lists always end with placeholderStringNone, so their
     * last position stands for no selection.
     */
    var elevators = ObservableArrayList<String>()
    var doors = ObservableArrayList<String>()
    var permissions = ObservableArrayList<String>()
    /**
     * Hold View visibility constants so layouts can bind them directly.
     */
    var tapInAppAvailable = ObservableInt(View.GONE)
    var liftCallAvailable = ObservableInt(View.GONE)
    var noServiceAvailable = ObservableInt(View.GONE)
    /**
     * Starts enabled, and only selectDoor and selectElevator recompute it, so it stays enabled
     * until one of them runs.
     */
    var okButtonActivated = ObservableBoolean(true)
    private var liftGroups : List<LiftGroup>? = null
    private var allDoors : List<Door>? = null

    /**
     * loadPermissions is called once for the labels and again for the emitted list, so label
     * positions match the indices used by selectPermission only while both calls return the same
     * order.
     */
    var allPermissions: LiveData<List<PermissionWithRef>> =
            liveData {
                permissions.addAll(widgetInteractor.loadPermissions().map { it.permission.facilityNameLabel })
                emit(widgetInteractor.loadPermissions())
            }


    private var selectedPermission = MutableLiveData<PermissionWithRef>()
    private var selectedLiftGroup: LiftGroup? = null
    private var selectedDoor: Door? = null

    val finishWidgetConfiguration = SingleLiveEvent<Unit>()
    val cancelWidgetConfiguration = SingleLiveEvent<Unit>()

    /**
     * Checks if the app is in the logged in state else closes this activity.
     */
    private suspend fun checkLoggedIn() {
        // Only signals finish; load still goes on to determineVisiblity afterwards.
        if (!appStateInteractor.isAppStateActive()) {
            finishWidgetConfiguration.value = Unit
        }
    }

    fun load() {
        viewModelScope.launch(Dispatchers.Main) {
            checkLoggedIn()
            determineVisiblity()
        }
    }

    fun onAccept() {
        viewModelScope.launch(Dispatchers.Main) {
            // Any of these ids is passed as null when nothing, or the none entry, is selected.
            widgetInteractor.storeWidgetConfiguration(selectedPermission.value?.permission?.id, selectedLiftGroup?.id, selectedDoor?.id)
            finishWidgetConfiguration.value = Unit
        }
    }

    fun onCancel() {
        cancelWidgetConfiguration.call()
    }

    /**
     * With two doors, positions 0 and 1 pick a door and position 2, the trailing none entry, sets
     * null. Nothing happens, not even the button update, while allDoors is null.
     */
    fun selectDoor(position: Int) {
        //Handle the case where the user sets the door to <none>
        allDoors?.let { doorList ->
            selectedDoor = if (position > doorList.size - 1) null else doorList[position]
            determineOkButtonStatus()
        }
    }

    fun selectElevator(position: Int) {
        //Handle the case where the user sets the elevator group to <none>
        liftGroups?.let { liftGroupList ->
            selectedLiftGroup = if (position > liftGroupList.size - 1) null else liftGroupList[position]
            determineOkButtonStatus()
        }
    }

    fun selectPermission(position: Int) {
        // Returns without change if the permission list has not been emitted yet.
        val permission = allPermissions.value?.get(position) ?: return
        selectedPermission.value = permission
        liftGroups = permission.liftGroups
        // A null access leaves allDoors null rather than empty.
        allDoors = permission.access?.doors?.filter { it.securityMode == "app_touch"}
        // Both loaders preselect the first entries, replacing earlier door and lift group choices.
        loadElevators()
        loadDoors()
        determineVisiblity()
    }

    private fun showDoors() {
        tapInAppAvailable.set(View.VISIBLE)
    }

    private fun showElevators() {
        liftCallAvailable.set(View.VISIBLE)
    }

    private fun showNoServicesText() {
        noServiceAvailable.set(View.VISIBLE)
    }

    private fun hideDoors() {
        tapInAppAvailable.set(View.GONE)
    }

    private fun hideElevators() {
        liftCallAvailable.set(View.GONE)
    }

    private fun hideNoServicesText() {
        noServiceAvailable.set(View.GONE)
    }

    /**
     * Determines the visibility of the views depending on the doors and elevators
     * 1. Either door or elevator selection available : Hide the "no services" text
     * 2. Doors available : show the door selection
     * 3. Elevators available : show the elevators selection
     * 4. Neither doors nor elevators available : Hide the selections and show the "no services" text
     */
    private fun determineVisiblity() {
        // A null list counts as non-empty here, so before any permission is chosen both sections
        // show and the none text is hidden.
        if (allDoors?.isEmpty() == true) hideDoors() else showDoors()
        if (liftGroups?.isEmpty() == true) hideElevators() else showElevators()
        if (allDoors?.isEmpty() == true && liftGroups?.isEmpty() == true) showNoServicesText()
        else hideNoServicesText()
    }

    private fun loadDoors() {
        // The preselected first door matches spinner position 0, which Bindings selects after each
        // list change.
        doors.clear()
        //Preselect the first door
        selectedDoor = allDoors?.firstOrNull()

        allDoors?.let { doorList ->
            doorList.mapTo(doors) { it -> it.description }
        }

        // Added even when there are no doors, so the list is never empty.
        doors.add(placeHolderStringNone)
    }

    private fun loadElevators() {
        elevators.clear()
        //Preselect the first elevator
        selectedLiftGroup = liftGroups?.firstOrNull()
        liftGroups?.let { liftGroupList ->
            liftGroupList.mapTo(elevators) { it -> it.siteName + " - " + it.name }
        }
        elevators.add(placeHolderStringNone)
    }

    /**
     * Only allow ok button activation when a permission was found
     */
    private fun shouldDeactivateOkButton(): Boolean {
        // Deactivates without a permission id, or when both ids are null or empty; a door id with
        // no lift group keeps the button enabled.
        return selectedPermission.value?.permission?.id == null
                || (selectedLiftGroup?.id.isNullOrEmpty() && selectedDoor?.id.isNullOrEmpty())
    }

    private fun determineOkButtonStatus() {
        if (shouldDeactivateOkButton()) okButtonActivated.set(false)
        else okButtonActivated.set(true)
    }


}
