/*
 * Backs the settings screen: each read-only LiveData is built lazily on the IO dispatcher from
 * feature checks or repository loads, and a companion mapping function turns every emitted Data
 * into a walking speed string resource stored in translatedWalkingSpeedResource, where "FAST"
 * gives the fast string and a null or unknown speed gives medium even though the initial value is
 * slow. User actions flow outward, with location clicks posted as navigation events and refresh,
 * close and error notices posted to viewEvent. The suspend update and restore methods forward to
 * the account settings repository.
 */
package com.telnolor.kone.residential.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger

class SettingsViewModel(
        internal val settingsInteractor: AccountSettingsRepository,
        private val featureInteractor: FeatureInteractor,
        private val navigationCommunicator: ListenerHolder,
        private val userDataManager: BackgroundWorkInteractor,
        private val appStateInteractor: AppStateInteractor,
        private val connectivityHelper: ConnectivityHelper
) : BaseViewModel() {

    val locationAdapter = LocationAdapter(::onLocationClicked)

    /**
     * The block runs only once this LiveData gets an active observer, and the three checks
     * short-circuit, so later feature lookups are skipped as soon as one returns true.
     */
    val shouldShowNotificationSetting: LiveData<Boolean> = liveData(Dispatchers.IO) {
        val shouldShow = featureInteractor.hasAtLeastOneBulletinFeature()
                || featureInteractor.hasAtLeastOneVideoCallFeature()
                || featureInteractor.hasAtLeastOneElevatorFeature()

        emit(shouldShow)
    }

    val shouldShowWalkingSpeedSetting: LiveData<Boolean> = liveData(Dispatchers.IO) {
        emit(featureInteractor.hasAtLeastOneElevatorAndAccessFeature())
    }

    // Settings data; translatedWalkingSpeedResource gets its value from this
    val data: LiveData<Data> = liveData(Dispatchers.IO, block = SettingsViewModelDataClosure(this))

    /**
     * The non-null assertion makes a null repository result throw inside the builder; otherwise
     * emitSource forwards every value the returned flow produces, so the list follows repository
     * changes.
     */
    val facilityPermissions: LiveData<List<PermissionWithRef>> = liveData(Dispatchers.IO) {
        val permissions = settingsInteractor.loadFacilityPermissions()!!
        emitSource(permissions.asLiveData(Dispatchers.IO))
    }

    // This LiveData controls what is set on the walking speed setting
    val translatedWalkingSpeedResource = MutableLiveData<Int>(R.string.settings_walking_speed_slow)

    // This function is run for every walking speed data change
    internal fun determineWalkingSpeedTranslation(walkingSpeed: String?) : Int = when(walkingSpeed){
        "SLOW" -> R.string.settings_walking_speed_slow
        "MEDIUM" -> R.string.settings_walking_speed_medium
        "FAST" -> R.string.settings_walking_speed_fast
        else -> R.string.settings_walking_speed_medium
    }

    private fun onLocationClicked(locationPermission: PermissionWithRef) {
        // The event carries only the id of the clicked item's nested permission, not the whole
        // PermissionWithRef.
        navigationCommunicator.listeners.postValue(
                NavigationEvent.NavigateToLocationSettingsScreen(locationPermission.permission.id))
    }

    fun closeScreen() {
        viewEvent.postValue(UiEvent.CloseScreen())
    }

    fun refreshData() {
        // Without a connection the refresh is skipped entirely and only an error message is shown,
        // so no progress indicator appears.
        if (!connectivityHelper.isConnected()) {
            viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.general_noPhoneConnection_ErrorMessage))
            return
        }

        // postValue is used throughout because this coroutine runs off the main thread; on success
        // the progress shown first is hidden once stopWork returns.
        GlobalScope.launch {
            try {
                viewEvent.postValue(UiEvent.ShowProgress(R.string.all_refreshingUserData))
                userDataManager.stopWork()
                viewEvent.postValue(UiEvent.HideProgress())
            }
            catch (e: Exception) {
                Logger.debug(e)
                // Progress is hidden before the error is posted so the failure path does not leave
                // the indicator on screen.
                viewEvent.postValue(UiEvent.HideProgress())
                viewEvent.postValue(UiEvent.ShowTechnicalError())
            }
        }
    }

    suspend fun restoreOldAccountSettings() {
        settingsInteractor.restoreOldAccountSettings()
    }

    suspend fun restoreOldAppSettings() {
        settingsInteractor.restoreOldAppSettings()
    }

    suspend fun updateAccountSettings(accountSettings: AccountSettings) {
        settingsInteractor.updateAccountSettings(accountSettings)
    }

    suspend fun updateAppSettings(appSettings: Data.AppSettings) {
        settingsInteractor.updateAppSettings(appSettings)
        // App state is recomputed only after the settings write completes, so it sees the new
        // values; if the update throws, the recomputation does not run.
        appStateInteractor.determineAppState()
    }
}
