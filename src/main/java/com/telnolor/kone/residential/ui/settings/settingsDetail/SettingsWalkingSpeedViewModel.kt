/*
 * Keeps the selected walking speed and mirrors it into a copy of the account settings loaded from
 * storage. setWalkingSpeed updates both the observable value and that copy, and closeScreen only
 * posts an event for the fragment to act on.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.network.model.user.UserWalkingSpeed
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsWalkingSpeedViewModel(
    private val dataStorage: ResidentialDataStore
) : BaseViewModel() {

    var accountSettings: AccountSettings? = null

    val walkingSpeed = MutableLiveData<UserWalkingSpeed?>(null)

    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun loadAccountSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            accountSettings = dataStorage.loadAccountSettings()
        }
    }

    fun setWalkingSpeed(selectedWalkingSpeed: UserWalkingSpeed) {
        walkingSpeed.value = selectedWalkingSpeed
        // Stored as the speed's toString text, and skipped while accountSettings is still null
        // before loading finishes.
        accountSettings = accountSettings?.copy(
            walkingsspeed = selectedWalkingSpeed.toString()
        )
    }

}
