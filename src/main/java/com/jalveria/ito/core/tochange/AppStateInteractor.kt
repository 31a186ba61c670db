package com.jalveria.ito.core.tochange

import androidx.lifecycle.MutableLiveData
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl.MigrationStatus.Idle
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl.MigrationStatus.PhaseOne
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl.MigrationStatus.PhaseThree
import com.jalveria.ito.core.interactors.impls.MigrationInteractorImpl.MigrationStatus.PhaseTwo
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel
import com.jalveria.ito.core.tochange.doorbell.model.CallLogPhotoDetailModel
import logging.core.Logger

/**
 * The purpose of this class is to determine the current state of the application given the current
 * state of the device and the stored session. The value of this class should be used to render the
 * various application "screens".
 *
 * Currently this class determines the app state by the following direct interpretations, in this order:
 *
 * 1. If a logout reason is stored, the state is [AppState.LoggedOutByReason].
 * 2. If a migration is pending, the state is set depending on the status from the [MigrationInteractor].
 * 3. If the user is not logged in, the state is [AppState.NotLoggedIn].
 * 4. If the storage is locked, the state is [AppState.Uninitialized] (see [isStorageLocked]).
 * 5. If a wizard run is required, the state is [AppState.WizardRequired].
 * 6. If there are missing permissions, the state is [AppState.PermissionsRequired].
 * 7. If a migration is required, the state [AppState] is set depending on the status from the [MigrationInteractor].
 * 8. Otherwise the state is [AppState.Active].
 *
 * In addition, the app state is changed explicitly through [markLoggedOut] and [markInitializing].
 */
class AppStateInteractor(
    private val sessionStorage: SessionStorage,
    private val dataStorage: ResidentialDataStore,
    private val permissionHandler: PermissionHandler,
    private val featureInteractor: FeatureInteractor,
    private val batterySavingModeHelper: BatterySavingModeHelper,
    private val logoutReasonStorage: LogoutReasonStorage,
    private val migrationInteractor: MigrationInteractor
) {
    sealed class AppState {
        object WizardRequired: AppState()
        object NotLoggedIn : AppState()
        object LoggedOut : AppState() // todo-run merge loggedout and notloggedin....
        object Uninitialized: AppState()
        object PermissionsRequired : AppState()
        object Active : AppState()
        object Initializing : AppState()
        object LoggedOutByReason: AppState()

        class EmailPending(val isVerified: Boolean, val email: String) : AppState()
        class CallLogPhoto(val callLogPhotoDetailModel: CallLogPhotoDetailModel) : AppState()
        class Nameplate2(val nameplateId: String = "") : AppState()
        class Bulletin2(val bulletin: BulletinUiModel) : AppState()
        class MigrationPrompt(val isForced: Boolean, val isDeferrable: Boolean) : AppState()
        class MigrationSkipped(val delayAble: Boolean, val showForgotButton: Boolean) : AppState()
    }

    private val appState: MutableLiveData<AppState> = MutableLiveData()

    fun getAppState(): MutableLiveData<AppState> {
        return appState
    }

    suspend fun determineAppState() {
        // postValue applies on the main thread later, so appState.value still holds the old state
        // right after this call.
        appState.postValue(determineCurrentAppState())
        Logger.debug("AppState: ${appState}")
    }

    // todo-unit: test this
    suspend fun determineCurrentAppState(): AppState {
        // The first matching check wins, so the order sets priority. The pending-migration check
        // runs before the session check, so it is evaluated even without a session.
        return when {
            hasLogoutReason() -> AppState.LoggedOutByReason
            // Passing true makes a PhaseOne prompt forced and not deferrable.
            hasPendingMigration() -> determineMigrationState(true)
            isSessionInvalid() -> AppState.NotLoggedIn
            isStorageLocked() -> AppState.Uninitialized
            isWizardRequired() -> AppState.WizardRequired
            hasMissingPermission() -> AppState.PermissionsRequired
            isMigrationRequired() -> determineMigrationState()
            else -> AppState.Active
        }.also { Logger.debug("CurrentAppState: $it")  }
    }

    suspend fun determineMigrationState(isForced: Boolean = false): AppState {
        val migrationPhase = migrationInteractor.fetchMigrationStatus()

        // Example: PhaseOne with isForced false gives MigrationPrompt(false, true). PhaseTwo is
        // always forced, but still deferrable when isForced is false.
        val forceMigration = when (migrationPhase) {
            PhaseOne -> isForced
            PhaseTwo -> true
            else -> false
        }
        val deferrable = !isForced

        Logger.info("isMigrationRequired: isForced $forceMigration")
        // Has no else branch, so every MigrationStatus value must be listed here.
        return when (migrationPhase) {
            PhaseOne, PhaseTwo -> AppState.MigrationPrompt(forceMigration, deferrable)
            Idle -> AppState.Active
            // This stores a logout reason, so the next determination returns LoggedOutByReason
            // from the first check.
            PhaseThree -> logoutOnCognitoFailure()
        }
    }

    suspend fun isLoggedIn(): Boolean {
        // Reads the cached value instead of re-evaluating. Before any value is set it is null,
        // which counts as logged in.
        return appState.value != AppState.NotLoggedIn && appState.value != AppState.LoggedOut
    }

    // todo-migrate: we need to adjust this with calling migrate on wizard to handle the UI accordingly
    internal suspend fun hasMissingPermission(): Boolean {
        return when {
            // Either missing runtime permissions or the battery optimization screen routes to
            // PermissionsRequired.
            permissionHandler.checkMissingPermissions() -> true
            batterySavingModeHelper.shouldShowBatteryOptimizationScreen() -> true
            else -> false
        }
    }

    suspend fun isWizardRequired(): Boolean {
        val requiredOnboardingWizard = dataStorage.loadWizardData().requiredOnboardingWizard
        // The wizard is skipped when only the elevator feature is granted.
        return requiredOnboardingWizard && !featureInteractor.isOnlyElevatorGranted()
    }

    fun markLoggedOut() {
        appState.postValue(AppState.LoggedOut)
    }

    private fun isStorageLocked(): Boolean {
        // An offline data store is treated as locked.
        return !dataStorage.isOnline()
    }

    private fun hasPendingMigration(): Boolean {
        return migrationInteractor.isMigrated()
    }

    private fun isSessionInvalid(): Boolean {
        return !sessionStorage.hasSession()
    }

    private fun hasLogoutReason(): Boolean {
        return logoutReasonStorage.hasLogoutReason()
    }


    fun markInitializing() {
        // setValue applies at once and must run on the main thread. A postValue still pending from
        // markLoggedOut or determineAppState will overwrite it.
        appState.value = AppState.Initializing
    }

    /**
     * Runs the full determination, including the side effect of storing a logout reason in
     * PhaseThree.
     */
    suspend fun isAppStateActive(): Boolean {
        return determineCurrentAppState() == AppState.Active
    }

    // this checks if user is migrated or not
    suspend fun isMigrationRequired(): Boolean {
        return if (migrationInteractor.isSessionValid()) {
            // no need to migrate if Cognito session valid
            false
        }
        else {
            val session = sessionStorage.loadSession()
            // A session without a username never requires migration.
            session.username?.let {
                migrationInteractor.isUserRegistered(it)
            } ?: run {
                // likely not logged in
                false
            }
        }
    }

    private fun logoutOnCognitoFailure(): AppState {
        logoutReasonStorage.setLogoutReason(LogoutReason.COGNITO_SDK_FAILURE)
        return AppState.LoggedOut
    }

}
