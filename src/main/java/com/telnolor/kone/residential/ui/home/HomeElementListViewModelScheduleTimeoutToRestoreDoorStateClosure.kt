/*
 * Runs as a suspend block that waits a fixed time after a door open, sets the door back to IDLE,
 * and refreshes the whole door list on the main dispatcher.
 */
package com.telnolor.kone.residential.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 5000 ms is how long a door stays in the in-progress state before it reverts.
 */
private const val OPENING_FEEDBACK_DURATION_IN_MS = 5000L

internal class HomeElementListViewModelScheduleTimeoutToRestoreDoorStateClosure(
	private val viewModel: HomeElementListViewModel,
	private val item: DoorUiModel,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		delay(OPENING_FEEDBACK_DURATION_IN_MS)

		item.state = DoorUiModel.AccessState.IDLE
		//Run on main thread
		withContext(Dispatchers.Main) {
			// Every row is refreshed, not just this door's, because no position is known here.
			viewModel.doorAdapter.notifyDataSetChanged()
		}
	}
}
