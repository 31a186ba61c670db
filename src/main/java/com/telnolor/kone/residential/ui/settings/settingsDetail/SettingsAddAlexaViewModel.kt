/*
 * Drives the screen where a user enters an Alexa pairing code. The add button is enabled only when
 * the code is exactly six characters long. On submit, the code is sent with the permission id to
 * the repository, the returned device is stored, and the app navigates to that device's settings.
 * Progress is shown both in a local flag and in the shared StateHolder, and any failure becomes a
 * technical-error UiEvent.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.R
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.mapper.toDomainAlexaDevice
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsAddAlexaViewModel(
    private val permissionId: String,
    private val isFirstAlexaDevice: Boolean,
    private val navigationCommunicator: ListenerHolder,
    private val settingsInteractor: AccountSettingsRepository,
    private val progressCommunicator: StateHolder
) : BaseViewModel() {
    companion object {
        /**
         * The code must be exactly this long, so 5 or 7 characters keep the add button disabled.
         */
        const val ALEXA_DEVICE_CODE_LENGTH = 6
    }
    val addDeviceButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The explanation steps start out visible only when the screen was opened for the first
     * device.
     */
    val showExplanationSteps: MutableLiveData<Boolean> = MutableLiveData(isFirstAlexaDevice)
    val alexaParingCode: MutableLiveData<String> = MutableLiveData("")
    val progressIsActive: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Both flags change together so this screen's spinner and the shared progress state stay in
     * step, and postValue lets this run from any thread.
     */
    private fun hideProgress() {
        progressIsActive.postValue(false)
        progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
    }

    private fun showProgress() {
        progressIsActive.postValue(true)
        progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent())
    }

    /**
     * For example, "123456" has length 6 and posts true, while "12345" posts false.
     */
    fun checkAddDeviceButtonEnabled(editable: Editable) {
        addDeviceButtonEnabled.postValue(editable.length == ALEXA_DEVICE_CODE_LENGTH)
    }

    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    /**
     * Navigation is posted to the shared ListenerHolder rather than viewEvent, so whoever listens
     * there performs it.
     */
    fun openMyAlexaScreen(alexaDevice: AlexaDevice) = navigationCommunicator.listeners.postValue(
        NavigationEvent.NavigateToMyAlexaSettingsScreen(alexaDevice)
    )

    fun postAlexaParingCode() {
        viewModelScope.launch {
            try {
                // The keyboard is hidden and progress shown before the network request starts.
                viewEvent.postValue(UiEvent.HideKeyboard())
                showProgress()
                // If the code is null, no request is made and only the trailing hideProgress runs.
                alexaParingCode.value?.let {
                    val deviceDtoEntity = settingsInteractor.sendAlexaParingCode(permissionId, it)
                    val newDeviceEntity = deviceDtoEntity?.toDomainAlexaDevice(permissionId)
                    // If the response or its mapping is null, nothing is stored, there is no
                    // navigation and no error is shown.
                    if (newDeviceEntity != null) {
                        // The device is saved before navigating, so a failure while saving goes to
                        // the catch block and no navigation happens.
                        settingsInteractor.insertOrUpdateAlexaDevice(newDeviceEntity)
                        hideProgress()
                        openMyAlexaScreen(newDeviceEntity)
                    }
                }
                hideProgress()
            } catch (e: Exception) {
                Timber.d(e)
                hideProgress()
                viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.settings_add_alexa_error))
            }
        }
    }
}
