/*
 * Feeds a home screen list of doors and elevators for the facility selected in the residential
 * data store. The selected facility id drives both lists through switchMap, and the fragment
 * pushes the results into the adapters via updateDoorAdapter and updateElevatorAdapter. A door tap
 * goes through openDoor, which checks Bluetooth and the door's state before launching the open
 * job. Access results come back through updateDoorState, which sets the door state, posts error
 * banners and keeps one restore timer per door id in resetUiStates.
 */
package com.telnolor.kone.residential.ui.home

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.AccessResult
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.ui.home.DoorUiModel.AccessState
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.ConsumableEvent
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeElementListViewModel(
    internal val accessControlManager: AccessControlManager,
    internal val doorInteractor: DoorInteractor,
    private val bannerStore: BannerStore,
    private val residentialDataStore: ResidentialDataStore,
    internal val liftCallRepository: LiftCallRepository,
    internal val accessEventReporter: AccessEventReporter,
) : BaseViewModel() {

    /**
     * Holds at most one pending restore job per door id, and all access to it is synchronized on
     * the map itself.
     */
    private val resetUiStates = mutableMapOf<String, Job>()

    val onElevatorSelected = SingleLiveEvent<ElevatorUiModel>()

    val accessResultState: LiveData<ConsumableEvent<AccessResult>> = accessControlManager.resultsLiveData

    /**
     * Turns the data store's selected facility stream into a LiveData that both list streams below
     * switch on.
     */
    private val selectedFacilityPermissionId: LiveData<String> = liveData { emitSource(residentialDataStore.observeSelectedFacilityId()) }

    val doorUiModels: LiveData<List<DoorUiModel>> =
        selectedFacilityPermissionId.switchMap { permissionId ->
            liveData(Dispatchers.IO) {
                // A null or empty id emits nothing, so observers keep whatever door list was
                // emitted last.
                if (permissionId.isNullOrEmpty()) return@liveData
                val doors = doorInteractor.observeDoors(permissionId)
                // Each door emission becomes models keyed by serial number and sorted by
                // description, and a facility change drops the previous door source.
                emitSource(doors.asLiveData().map { list ->
                    list.map {
                        DoorUiModel(
                            id = it.serialNo,
                            name = it.description,
                        )
                    }.sortedBy { it.name }
                })
            }
        }

    /**
     * Uses the same facility switch as the doors, with the per-id elevator source built by the
     * closure's apply.
     */
    val elevatorUiModels: LiveData<List<ElevatorUiModel>> =
        selectedFacilityPermissionId.switchMap(
            HomeElementListViewModelSpecialInlinedSwitchMapClosure2(this)::apply
        )

    val elevatorAdapter: ElevatorAdapter = ElevatorAdapter(this::onElevatorSelected)

    val doorAdapter: DoorAdapter = DoorAdapter { position, doorUiModel ->
        openDoor(position, doorUiModel)
    }

    /**
     * The checks run in order: opened gives GRANTED, otherwise out of range shows the not-in-range
     * banner, and anything else shows access denied. For example, isDoorOpened false with
     * isOutOfRange true ends in IDLE with the range error.
     */
    private fun handleCurrentDoorState(accessResult: AccessResult, item: DoorUiModel) {
        when {
            accessResult.isDoorOpened -> item.state = AccessState.GRANTED
            accessResult.isOutOfRange -> showErrorAndReleaseDoorState(
                item,
                R.string.home_errorAccessDoorNotInRange
            )
            else -> showErrorAndReleaseDoorState(item, R.string.home_errorAccessAccessDenied)
        }
        doorAdapter.notifyDataSetChanged()
    }

    private fun isBluetoothEnabled(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A device without Bluetooth yields a null adapter and counts as disabled.
        return adapter != null && adapter.isEnabled
    }

    private fun onElevatorSelected(elevatorUiModel: ElevatorUiModel) {
        onElevatorSelected.setValue(elevatorUiModel)
    }

    /**
     * Restores the door state when no access result follows in time
     */
    internal fun scheduleTimeoutToRestoreDoorState(item: DoorUiModel) {
        synchronized(resetUiStates) {
            // Cancelling the earlier job lets only the newest timer restore this door.
            resetUiStates[item.id]?.cancel()
            resetUiStates[item.id] = viewModelScope.launch(
                Dispatchers.IO,
                block = HomeElementListViewModelScheduleTimeoutToRestoreDoorStateClosure(this, item)
            )
        }
    }

    private fun showErrorAndReleaseDoorState(item: DoorUiModel, resId: Int) {
        bannerStore.store.value = UiEvent.ShowTechnicalError(resId)
        item.state = AccessState.IDLE
    }

    fun openDoor(position: Int, doorUiModel: DoorUiModel) {
        // This runs before the state check, so even a busy door is forced back to IDLE with the
        // offline banner.
        if (!isBluetoothEnabled()) {
            showErrorAndReleaseDoorState(doorUiModel, R.string.home_errorAccessBluetoothIsOffline)
            return
        }

        // Only idle doors start a request, so repeated taps during a running request are ignored.
        if (doorUiModel.state != AccessState.IDLE) {
            return
        }
        viewModelScope.launch(
            Dispatchers.IO,
            block = HomeElementListViewModelOpenDoorClosure(this, doorUiModel, position)
        )
    }

    fun updateDoorAdapter(doors: List<DoorUiModel>?) {
        // A null list clears the adapter.
        doorAdapter.setContent(doors ?: emptyList())
        doorAdapter.notifyDataSetChanged()
    }

    fun updateDoorState(accessResult: AccessResult?) {
        // A result for a door that is not in the adapter is ignored.
        accessResult?.let { result ->
            doorAdapter.getDoorUiModel(result.accessDoorModel.serialNo)
                ?.let { doorUiModel ->
                    handleCurrentDoorState(result, doorUiModel)
                    // Denied and out-of-range results are already IDLE and need no timer, while
                    // GRANTED gets a restore timer.
                    if (doorUiModel.state == AccessState.IDLE) {
                        return
                    } else {
                        scheduleTimeoutToRestoreDoorState(doorUiModel)
                    }
                }
        }
    }

    fun updateElevatorAdapter(elevators: List<ElevatorUiModel>?) {
        // A null list clears the adapter.
        elevatorAdapter.setContent(elevators ?: emptyList())
        elevatorAdapter.notifyDataSetChanged()
    }
}
