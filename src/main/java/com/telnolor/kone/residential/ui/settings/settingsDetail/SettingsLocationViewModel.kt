/*
 * Backs the location settings screen with LiveData. It loads the facility permission from the
 * repository and derives the home floor, the favourite count, section visibility and three toggles
 * from it, then switches to observing the location. User edits update the UI state first and then
 * persist on IO coroutines in GlobalScope. If an update fails, the state is restored and an error
 * banner is posted. closeScreen only saves the toggles once facilityPermission holds a value.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.UiEvent.CloseScreen
import com.jalveria.ito.core.UiEvent.ShowBannerEntry
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsLocationViewModel constructor(
    internal val facilityPermissionId: String,
    internal val interactor: AccountSettingsRepository,
    private val featureInteractor: FeatureInteractor,
    private val userDataManager: BackgroundWorkInteractor
) : BaseViewModel() {

    // Field initialization
    val isElevatorSectionVisible = MutableLiveData(true)
    val isIntercomSectionVisible = MutableLiveData(true)
    val homeFloor = MutableLiveData< String? >(null)
    val amountSelectedElevators = MutableLiveData(0)
    /**
     * These stay null until a permission arrives, and closeScreen copies whatever they hold at
     * that moment into the saved settings.
     */
    val autoLiftForAccess = MutableLiveData<Boolean?>(null)
    val autoLiftForIntercom = MutableLiveData<Boolean?>(null)
    val missedCallPicture = MutableLiveData<Boolean?>(null)

    /**
     * The liveData builder runs its block when the LiveData is first observed, so the feature
     * lookup happens lazily, not at construction.
     */
    val hasVideoCall = liveData {
        emit(featureInteractor.hasVideoCallFeature(facilityPermissionId))
    }

    val hasAccessFeature = liveData {
        emit(featureInteractor.hasSmartphoneKeyFeature(facilityPermissionId))
    }

    /**
     * The repository result is asserted with !!, so a null flow throws when the block runs instead
     * of emitting null.
     */
    val facilityPermission = liveData(context = Dispatchers.IO) {
        emitSource(interactor.loadFacilityPermissionAsFlow(facilityPermissionId)!!.asLiveData(Dispatchers.IO))
    }

    /**
     * Each permission emission reposts every derived field and replaces the location source.
     * Because these side effects live inside switchMap, they only happen while
     * locationWithPermission is observed.
     */
    val locationWithPermission = facilityPermission.switchMap { data ->
        if (data == null) {
            // If facility permissions are not found, there is no location to load
            return@switchMap null
        }
        // 1. Retrieve home floor
        homeFloor.postValue(data.permission.facility?.homeFloor)
        // 2. Retrieve "Favourites" section. display or not, based on liftGroups.
        val amount = determineAmountSelectedElevators(data.liftGroups)
        // Reset counter of selected elevators for next ui state update
        amountSelectedElevators.postValue(amount)
        // The elevator section is shown only for a non-null, non-empty list. For example, null or
        // an empty list hides it.
        isElevatorSectionVisible.postValue(data.liftGroups.isNullOrEmpty().not())
        autoLiftForAccess.postValue(data.permission.settings?.autoLiftForAccess)
        // 3. Retrieve "Intercom" section. display or not, based on SIPAccount.
        isIntercomSectionVisible.postValue(data.visit?.sipAccounts.isNullOrEmpty().not())
        autoLiftForIntercom.postValue(data.permission.settings?.autoLiftForIntercom)
        missedCallPicture.postValue(data.permission.settings?.missedCallPicture)
        // 4. Start loading of "Location" data.
        return@switchMap interactor.loadLocation(data.permission.kenNumber).asLiveData(Dispatchers.IO)
    }

    /**
     * For example, three groups with two marked favourite gives 2, and a null list gives 0.
     */
    private fun determineAmountSelectedElevators(liftGroups: List<LiftGroup>?) = liftGroups?.filter { it.favourite }?.size ?: 0

    /**
     * After a failed update attempt, the old state must be restored!
     */
    private fun restoreOldPermissionSettingsAndDisplayError(exception: Exception) {
        // This runs outside viewModelScope, so it still completes after the ViewModel is cleared.
        // It uses postValue because it is not on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            interactor.restoreOldPermissionSettings()
            viewEvent.postValue(
                ShowBannerEntry(
                    BannerEntry.Error(
                        resId = ErrorMessageMapper.toErrorMessageRes(exception)
                    )
                )
            )
        }
    }

    fun closeScreen() {
        // CloseScreen is posted right away, without waiting for this save to finish.
        GlobalScope.launch {
            try {
                // If the permission or its settings are not loaded, settings is null and nothing
                // is saved, but stopWork still runs.
                val settings = facilityPermission.value?.permission?.settings?.copy(
                    autoLiftForAccess = autoLiftForAccess.value,
                    autoLiftForIntercom = autoLiftForIntercom.value,
                    missedCallPicture = missedCallPicture.value
                )
                settings?.let {
                    interactor.updatePermissionSettings(facilityPermissionId, it)
                }
                // This is reached only after a successful update. If updatePermissionSettings
                // throws, stopWork is skipped and the old settings are restored instead.
                userDataManager.stopWork()
            } catch (exception: Exception) {
                restoreOldPermissionSettingsAndDisplayError(exception)
            }
        }
        viewEvent.postValue(CloseScreen())
    }

    /**
     * Updates the selected elevator count in the ui and hands the new favourite lift groups to a background job.
     */
    fun updateFavouriteLiftGroups(favouriteLiftGroupIds: List<String>) {
        // This holds the count from before the edit and is shared with the background closure.
        val lastSizeFavourites = AtomicReference<Int?>()
        lastSizeFavourites.set(amountSelectedElevators.value)
        // update ui state
        amountSelectedElevators.value = favouriteLiftGroupIds.size

        // The ids and the previous count are handed to the closure, which runs on the IO
        // dispatcher.
        GlobalScope.launch(
            Dispatchers.IO,
            block = SettingsLocationViewModelUpdateFavouriteLiftGroupsClosure(this, favouriteLiftGroupIds, lastSizeFavourites)
        )

    }

    fun updateHomeFloor(selectedHomeFloor: String) {
        // Selecting the floor already shown starts no write.
        if(selectedHomeFloor == homeFloor.value){
            // no update required
            return
        }

        // Update location ui state and continue in false positive branch
        homeFloor.postValue(selectedHomeFloor)
        // The UI already shows the new floor while this write runs.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                interactor.updateHomeFloor(facilityPermissionId, selectedHomeFloor)
            } catch (exception: Exception) {
                // Reset to old value
                homeFloor.postValue(facilityPermission.value?.permission?.facility?.homeFloor)
                // The rollback restores the last loaded permission's floor, not the value shown
                // before this call.
                val message = BannerEntry.Error(
                    resId = ErrorMessageMapper.toErrorMessageRes(exception),
                )
                viewEvent.postValue(ShowBannerEntry(message))
            }
        }
    }
}
