/*
 * Holds the main screen's state: a progress overlay, the selected facility permission and the list
 * of facility permissions. The permission data is read from the residential data store and mapped
 * to UI items. Selecting a facility writes its id back to the store, and the new selection then
 * reaches the screen through the observed id. The class also triggers app-state determination,
 * decides whether to refetch migration data, and starts the push and SIP services.
 */
package com.telnolor.kone.residential.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.utilities.extensions.launchIdling
import androidx.lifecycle.switchMap
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.push.PushManager
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.cognito.CognitoMigrationStorage
import com.jalveria.ito.core.data.relations.PermissionWithRef
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.viewmodel.BaseViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val appStateInteractor: AppStateInteractor,
    private val pushManager: PushManager,
    internal val dataStorage: ResidentialDataStore,
    private val appServiceManager: SipController,
    private val migrationInteractor: MigrationInteractor,
    private val cognitoMigrationStorage: CognitoMigrationStorage,
    private val sessionStorage: SessionStorage,
) : BaseViewModel() {
    /**
     * The three progress fields are written with setValue in showProgress and hideProgress, so
     * those methods must be called on the main thread.
     */
    val isProgressVisible = MutableLiveData(false)
    val isProgressWithNavigation = MutableLiveData(false)
    val progressText = MutableLiveData("")

    /**
     * Repeated emissions of the same id are dropped here, so the chain below only reruns on a real
     * change of selection.
     */
    val selectedFacilityPermissionId: LiveData<String?> = liveData(Dispatchers.IO) {
        emitSource(dataStorage.observeSelectedFacilityId().distinctUntilChanged())
    }
    /**
     * Each distinct id goes to MainViewModelSelectedFacilityPermissionClosure, built with this
     * view model, and switchMap follows the LiveData it returns for that id.
     */
    val selectedFacilityPermission: LiveData<FacilityPermissionItem?> =
        selectedFacilityPermissionId.distinctUntilChanged()
            .switchMap(MainViewModelSelectedFacilityPermissionClosure(this))
    /**
     * The whole UI list is rebuilt with toUiModel whenever the stored permission list changes.
     */
    val facilityPermissions: LiveData<List<FacilityPermissionItem>> =
        dataStorage.permissionsLiveData.distinctUntilChanged().map {
            it.map { pwr -> pwr.toUiModel() }
        }

    private fun isLastMigrationFetchWithinFifteenMinutes(): Boolean {
        val currentTime = Date().time
        val timeSinceLastMigrationFetch = currentTime - cognitoMigrationStorage.getTimeOfLastMigrationDataFetch()
        // The limit is 15 * 60 * 1000 = 900,000 ms. For example, a fetch ten minutes ago is
        // 600,000 ms old, so this returns true.
        return timeSinceLastMigrationFetch <= 15 * 60 * 1000
    }

    /**
     * A missing visit counts as having nameplate entry. Missing lift groups or access info count
     * as no elevator and no tap-in door. The tap-in door flag is set when any door has security
     * mode "app_touch".
     */
    internal fun PermissionWithRef.toUiModel(): FacilityPermissionItem {
        return FacilityPermissionItem(
            id = permission.id,
            facilityName = permission.facilityNameLabel,
            hasAccess = permission.hasAccess,
            hasIntercom = permission.hasVideoCall,
            isAdmin = permission.facilityAdmin,
            hasNamePlateEntry = visit?.nameplates?.isNotEmpty() ?: true,
            hasBulletinFeature = permission.hasBulletinFeature,
            hasElevatorFeature = liftGroups?.isNotEmpty() ?: false,
            hasTapInAppDoor = access?.doors?.any { it.securityMode == "app_touch" } ?: false,
        )
    }

    data class FacilityPermissionItem(
        val id: String,
        val facilityName: String?,
        val hasAccess: Boolean = false,
        val hasIntercom: Boolean = false,
        val isAdmin: Boolean = false,
        val hasNamePlateEntry: Boolean = false,
        val hasBulletinFeature: Boolean = false,
        val hasElevatorFeature: Boolean = false,
        val hasTapInAppDoor: Boolean = false,
    ) {
        /**
         * Admins get the user screen, and only non-admins with access get the key screen. Home
         * content exists if any of the three feature flags is set.
         */
        val hasUserScreen: Boolean
            get() = isAdmin
        val hasKeyScreen
            get() = !isAdmin && hasAccess
        val hasContentForHomeScreen
            get() = hasElevatorFeature || hasBulletinFeature || hasTapInAppDoor
    }

    /**
     * This waits one second on the IO context before asking the interactor. The result is read
     * through the LiveData from loadAppState.
     */
    fun determineAppState() {
        viewModelScope.launchIdling(coroutineContextProvider.ioContext) {
            delay(1000)
            appStateInteractor.determineAppState()
        }
    }

    fun loadAppState(): MutableLiveData<AppStateInteractor.AppState> {
        return appStateInteractor.getAppState()
    }

    suspend fun loadStoredSelectedPermissionId() = dataStorage.getSelectedFacilityId()

    suspend fun fetchMigrationInformation() {
        val isLogin = appStateInteractor.isLoggedIn()
        val isMigrationAvailable = migrationInteractor.isMigrationNeeded()
        // The fetch is skipped when logged in, when migration is already known to be needed, or
        // when the last fetch was under fifteen minutes ago. A null from isMigrationNeeded does
        // not count as needed.
        if (isLogin || isMigrationAvailable == true || isLastMigrationFetchWithinFifteenMinutes()) {
            return
        } else {
            // A null username is sent as an empty string. Storing the current time afterwards
            // makes calls within the next fifteen minutes return early.
            val emailAddress = sessionStorage.loadSession().username ?: ""
            migrationInteractor.updateEmail(emailAddress)
            cognitoMigrationStorage.setTimeOfLastMigrationDataFetch(Date().time)
        }
    }

    fun handleConfigurationOfFeatures() {
        pushManager.initializePush()
        // The SIP controller is unregistered before its service is started again with null
        // arguments.
        appServiceManager.unregister()
        appServiceManager.startSipService(null, null)
    }

    fun showProgress(text: String, navigationEnabled: Boolean) {
        isProgressVisible.value = true
        isProgressWithNavigation.value = navigationEnabled
        progressText.value = text
    }

    fun hideProgress() {
        isProgressVisible.value = false
        isProgressWithNavigation.value = false
        progressText.value = ""
    }

    fun updateCurrentFacilityPermission(id: String) {
        // The id is only saved here. The selection LiveData picks up the change because it
        // observes the store.
        viewModelScope.launch(Dispatchers.IO) {
            Timber.d("LifeCycle: update to PermissionID: $id")
            dataStorage.saveSelectedFacilityPermission(id)
        }
    }
}
