/*
 * Owns the door adapter and writes each checkbox change directly onto the DoorUiModel. closeScreen
 * asks the view to close by posting a CloseScreen event on viewEvent.
 */
package com.telnolor.kone.residential.ui.users.doors

import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.DoorUiModel
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.viewmodel.BaseViewModel

class UsersDoorSelectorViewModel(
    private val dataStorage: ResidentialDataStore
) : BaseViewModel() {

    /**
     * Because it is created with the view model, the same adapter and its items survive while the
     * fragment's view is rebuilt.
     */
    val doorAdapter = UsersDoorSelectorGroupsAdapter(this::onItemChecked)

    private fun onItemChecked(doorUiModel: DoorUiModel, isChecked: Boolean) {
        doorUiModel.isActive = isChecked
    }

    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun close() {

    }

    fun save() {

    }
}
