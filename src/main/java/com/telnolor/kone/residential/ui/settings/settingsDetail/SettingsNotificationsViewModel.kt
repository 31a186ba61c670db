/*
 * Holds the notification-settings screen state: three LiveData flags decide which notification
 * entries are shown, and an in-memory AppSettings copy receives the switch changes. Each flag asks
 * FeatureInteractor once on the IO dispatcher, and only once something observes it.
 * loadAppSettings must finish before any save call, because each save copies the current
 * appSettings and does nothing while it is still null.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SettingsNotificationsViewModel(
    private val dataStorage: ResidentialDataStore,
    private val featureInteractor: FeatureInteractor
) : BaseViewModel() {

    /**
     * Null until loadAppSettings completes; the save methods only change this in-memory copy.
     */
    var appSettings: Data.AppSettings? = null

    /**
     * The liveData block runs on IO when first observed and emits a single value.
     */
    val isIntercomEntryVisible: LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(featureInteractor.hasAtLeastOneVideoCallFeature())
    }

    val isBulletinEntryVisible: LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(featureInteractor.hasAtLeastOneBulletinFeature())
    }

    val isElevatorEntryVisible: LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(featureInteractor.hasAtLeastOneElevatorFeature())
    }

    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun loadAppSettings() {
        // Loads in the background, so appSettings stays null briefly after this returns.
        viewModelScope.launch(Dispatchers.IO) {
            appSettings = dataStorage.loadAppSettings()
        }
    }

    fun saveSwitchStateForIntercomNotificationsInDndMode(isChecked: Boolean) {
        // Switch on means not disabled, so the flag is inverted; e.g. isChecked true stores
        // videoCallDisabledByUser false.
        appSettings = appSettings?.copy(videoCallDisabledByUser = !isChecked)
    }

    fun saveSwitchStateForBulletinNotifications(isChecked: Boolean) {
        appSettings = appSettings?.copy(bulletinNotificationsDisabledByUser = !isChecked)
    }

    fun saveSwitchStateForElevatorCallNotifications(isChecked: Boolean) {
        appSettings = appSettings?.copy(liftCallNotificationDisabledByUser = !isChecked)
    }

}
