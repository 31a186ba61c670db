/*
 * Runs as a suspend block that starts opening one door and shows its feedback on the list row
 * given by position. It hands the door's access model to the event reporter and access manager,
 * then marks the door in progress and schedules its reset.
 */
package com.telnolor.kone.residential.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeElementListViewModelOpenDoorClosure(
	private val viewModel: HomeElementListViewModel,
	private val doorUiModel: DoorUiModel,
	private val position: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val accessDoorModel = viewModel.doorInteractor.fetchAccessDoorModel(doorUiModel.id)
		// If no access model comes back for the id, nothing is reported or processed, but the door
		// is still marked in progress and the timeout is still scheduled.
		accessDoorModel?.let {
			viewModel.accessEventReporter.trackAccess(it)
			viewModel.accessControlManager.processAccess(it)
		}
		doorUiModel.state = DoorUiModel.AccessState.IN_PROGRESS
		viewModel.scheduleTimeoutToRestoreDoorState(doorUiModel)
		// The state change and scheduling run on the caller's dispatcher, and only the adapter
		// refresh switches to the main dispatcher.
		withContext(Dispatchers.Main) {
			viewModel.doorAdapter.notifyItemChanged(position)
		}
	}
}
