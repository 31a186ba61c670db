/*
 * Holds the picker state. It builds the adapter over the given lift groups and the current id. A
 * tap stores the group in newSelectedLiftGroup and posts CloseScreen for the fragment to observe.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.viewmodel.BaseViewModel

class SettingsMyAlexaElevatorSelectionViewModel(
	private val availableLiftGroups: List<LiftGroup>,
    private val currSelectedLiftGroup: String
) : BaseViewModel() {

	/**
	 * Stays null until a row is tapped; the fragment sends a result only when it is set.
	 */
	var newSelectedLiftGroup: LiftGroup? = null

	// Adapter
	val elevatorSelectionAdapter =
        SettingsMyAlexaElevatorSelectionAdapter(availableLiftGroups, currSelectedLiftGroup) { liftGroup ->
			onClicked(liftGroup)
		}

	private fun onClicked(liftGroup: LiftGroup) {
		newSelectedLiftGroup = liftGroup
		closeScreen()
	}

	/**
	 * postValue lets this run from any thread; the value is delivered on the main thread.
	 */
	fun closeScreen() = viewEvent.postValue(UiEvent.CloseScreen())
}
