package com.telnolor.kone.residential.ui.settings.settingsDetail

import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel

class SettingsAlexaDevicesViewModel(
    private val alexaSettingsWithDevices: AlexaSettingsWithDevices,
    private val navigationCommunicator: ListenerHolder
) : BaseViewModel() {

    val alexaDevicesAdapter: SettingsAlexaDevicesAdapter = SettingsAlexaDevicesAdapter(alexaSettingsWithDevices.alexaDevices, this::onClicked)

    private fun onClicked(alexaDevice: AlexaDevice) {
        navigationCommunicator.listeners.k(NavigationEvent.NavigateToMyAlexaSettingsScreen(alexaDevice))
    }

    fun closeScreen() {
        viewEvent.k(UiEvent.CloseScreen())
    }

    fun openAddAlexaScreen() = navigationCommunicator.listeners.k(
        NavigationEvent.NavigateToAddAlexaSettingsScreen(alexaSettingsWithDevices.alexaSettings.permissionId, false)
    )
}
