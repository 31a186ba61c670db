/*
 * Backs the device list. It builds the adapter from the devices in the given
 * AlexaSettingsWithDevices and turns a tapped row into a navigation event for that device's
 * settings. Navigation goes through the shared ListenerHolder, while closing posts a CloseScreen
 * UiEvent that the fragment handles.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel

class SettingsAlexaDevicesViewModel(
    private val alexaDevicesSettings: AlexaSettingsWithDevices,
    private val listenerHolder: ListenerHolder
) : BaseViewModel() {

    /**
     * The adapter is created once with the view model, so it is reused when the fragment's view is
     * recreated.
     */
    val alexaDevicesAdapter: SettingsAlexaDevicesAdapter = SettingsAlexaDevicesAdapter(alexaDevicesSettings.alexaDevices, this::onClicked)

    private fun onClicked(alexaDevice: AlexaDevice) {
        listenerHolder.listeners.postValue(NavigationEvent.NavigateToMyAlexaSettingsScreen(alexaDevice))
    }

    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    /**
     * Passes the settings' permission id and a false flag to the add-device navigation event.
     */
    fun openAddAlexaScreen() = listenerHolder.listeners.postValue(
        NavigationEvent.NavigateToAddAlexaSettingsScreen(alexaDevicesSettings.alexaSettings.permissionId, false)
    )
}
