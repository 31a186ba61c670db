/*
 * Backs the settings screen for one Alexa device. It keeps an editable copy of the device and lets
 * the user rename it, pick a lift group and pick a landing floor. It then saves that copy, or
 * deletes the original, through AccountSettingsRepository. On creation it loads the facility
 * permission's lift groups and preselects the group whose id matches the device's buildingId.
 * Selection screens are opened by posting navigation events to ListenerHolder, and their choices
 * come back through updateSelectedElevator and updateSelectedFloor. Each save or delete is wrapped
 * in showProgress and hideProgress, and any failure is shown as an error banner.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.R
import com.jalveria.ito.core.UiEvent.CloseScreen
import com.jalveria.ito.core.UiEvent.HandleEditToggled
import com.jalveria.ito.core.UiEvent.ShowBannerEntry
import com.jalveria.ito.core.UiEvent.ShowConfirmAlexaRemovalDialog
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent.NavigateToMyAlexaElevatorSelectionScreen
import com.jalveria.ito.core.tochange.NavigationEvent.NavigateToMyAlexaLandingFloorScreen
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.progress.ProgressEvent.HideProgressEvent
import com.jalveria.ito.core.tochange.progress.ProgressEvent.ShowProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsMyAlexaViewModel(
    private val alexaDevice: AlexaDevice,
    private val accountSettingsRepository: AccountSettingsRepository,
    private val listenerHolder: ListenerHolder,
    private val stateHolder: StateHolder
) : BaseViewModel() {

    /**
     * Starts false. It becomes true when the name field gains focus and is flipped by
     * toggleNameEditing.
     */
    val deviceNameEditing = MutableLiveData<Boolean>(false)

    val progressIsActive = MutableLiveData<Boolean>(false)

    val selectedElevator = MutableLiveData<LiftGroup?>(null)

    /**
     * Holds the name as typed, which is copied into newAlexaDevice only when
     * saveAlexaDeviceChanges runs.
     */
    val alexaDeviceName = MutableLiveData<String?>(alexaDevice.description)

    /**
     * Working copy that the selection callbacks edit, so the original alexaDevice stays unchanged
     * and is the one removeAlexaDevice deletes.
     */
    val newAlexaDevice: MutableLiveData<AlexaDevice?> = MutableLiveData(alexaDevice.copy())

    /**
     * Stays empty until the init load finishes, or if no permission is returned, so the elevator
     * selection screen receives an empty list in those cases.
     */
    private var elevators: List<LiftGroup> = emptyList()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val permission = accountSettingsRepository.loadFacilityPermission(alexaDevice.permissionId)
            elevators = permission?.liftGroups ?: emptyList()
            // Picks the lift group whose id equals the device's buildingId, so buildingId "B"
            // selects the group with id "B", and null if none matches. postValue is needed because
            // this runs on the IO dispatcher.
            selectedElevator.postValue(elevators.firstOrNull { it.id == alexaDevice.buildingId })
        }
    }

    fun closeScreen() {
        viewEvent.postValue(CloseScreen())
    }

    fun navigateToMyAlexaElevatorSelectionScreen() {
        // Sends the current selection's id, or an empty string when nothing is selected yet.
        listenerHolder.listeners.postValue(
            NavigateToMyAlexaElevatorSelectionScreen(
                elevators,
                selectedElevator.value?.id ?: ""
            )
        )
    }

    fun navigateToMyAlexaLandingFloorScreen() {
        // Does nothing until a lift group is selected, since the floor list comes from that group.
        selectedElevator.value?.let {
            listenerHolder.listeners.postValue(
                NavigateToMyAlexaLandingFloorScreen(
                    it.floors,
                    newAlexaDevice.value?.sourceFloor ?: ""
                )
            )
        }
    }

    fun onNameEditFocusChange(hasFocus: Boolean) {
        // Losing focus leaves editing on; only toggleNameEditing turns it off.
        if (hasFocus) {
            deviceNameEditing.value = true
        }
    }

    fun removeAlexaDevice() {
        viewModelScope.launch {
            try {
                showProgress()
                // Deletes the original device rather than the edited copy, and the screen closes
                // only if this call returns without throwing.
                accountSettingsRepository.deleteAlexaDevice(alexaDevice)
                hideProgress()
                closeScreen()
            } catch (e: Exception) {
                Timber.d(e)
                hideProgress()
                showErrorBanner(R.string.settings_my_alexa_error)
            }
        }
    }

    /**
     * Checks description, buildingId and sourceFloor in that order and reports only the first one
     * missing. It hides the progress the caller showed before posting the banner, so a false
     * result needs no further cleanup.
     */
    private fun checkInputAndShowErrorIfNotValid(): Boolean {
        val deviceEntered = newAlexaDevice.value
        if (deviceEntered?.description.isNullOrEmpty()) {
            hideProgress()
            showErrorBanner(R.string.settings_my_alexa_error_enter_device_name)
            return false
        }

        if (deviceEntered?.buildingId.isNullOrEmpty()) {
            hideProgress()
            showErrorBanner(R.string.settings_my_alexa_error_missing_elevator)
            return false
        }

        if (deviceEntered?.sourceFloor.isNullOrEmpty()) {
            hideProgress()
            showErrorBanner(R.string.settings_my_alexa_error_select_landing_floor)
            return false
        }
        return true
    }

    fun saveAlexaDeviceChanges() {
        // Copies the typed name into the working copy before validation, so the description check
        // sees the current text.
        newAlexaDevice.value = newAlexaDevice.value?.copy(description = alexaDeviceName.value)

        viewModelScope.launch {
            try {
                showProgress()
                // On invalid input nothing is sent and the screen stays open.
                if (checkInputAndShowErrorIfNotValid()) {
                    newAlexaDevice.value?.let {
                        accountSettingsRepository.patchAlexaDevice(it)
                    }
                    hideProgress()
                    closeScreen()
                }
            } catch (e: Exception) {
                Timber.d(e)
                hideProgress()
                showErrorBanner(R.string.settings_my_alexa_error)
            }
        }
    }

    fun showConfirmRemovalDialog() {
        viewEvent.postValue(ShowConfirmAlexaRemovalDialog())
    }

    private fun hideProgress() {
        progressIsActive.postValue(false)
        stateHolder.state.postValue(HideProgressEvent())
    }

    private fun showErrorBanner(messageId: Int) {
        val entry = BannerEntry.Error(resId = messageId)
        viewEvent.postValue(ShowBannerEntry(entry))
    }

    private fun showProgress() {
        progressIsActive.postValue(true)
        stateHolder.state.postValue(ShowProgressEvent())
    }

    /**
     * Posts HandleEditToggled with the new state. Because value is set directly, this must run on
     * the main thread.
     */
    fun toggleNameEditing() {
        deviceNameEditing.value?.let {
            deviceNameEditing.value = !it
            viewEvent.value = HandleEditToggled(!it)
        }
    }

    fun updateSelectedElevator(newElevator: LiftGroup) {
        // Changing the lift group keeps any sourceFloor already chosen in the copy.
        newAlexaDevice.value = newAlexaDevice.value?.copy(buildingId = newElevator.id)
        selectedElevator.value = newElevator
    }

    fun updateSelectedFloor(selectedFloor: String) {
        newAlexaDevice.value = newAlexaDevice.value?.copy(sourceFloor = selectedFloor)
    }
}
