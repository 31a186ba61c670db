package com.telnolor.kone.residential.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor.AppState
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.MainBinding
import com.telnolor.kone.residential.utilities.helper.InAppUpdateHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The app's one activity. It hosts the navigation graph (navMainFragment) and turns what nothing else
 * observes into screens: the app state of [AppStateInteractor] (login, wizard, loading, main, and the
 * bulletin, nameplate, call-log photo and migration screens that notifications open) and the
 * navigation events the view models post to [ListenerHolder].
 */
class MainActivity : AppCompatActivity() {

    private val listenerHolder: ListenerHolder by inject()
    private val stateHolder: StateHolder by inject()
    private val appStateInteractor: AppStateInteractor by inject()
    private val mainViewModel: MainViewModel by viewModel()

    private var inAppUpdateHelper: InAppUpdateHelper? = null

    private val navController: NavController
        get() = findNavController(R.id.navMainFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<MainBinding>(this, R.layout.main_activity)

        listenerHolder.listeners.observe(this, ::onNavigationEvent)
        stateHolder.state.observe(this) { Timber.d("Progress: $it") }
        appStateInteractor.getAppState().observe(this, ::onAppState)
        lifecycleScope.launch { appStateInteractor.determineAppState() }
    }

    /** The launches of the running app (singleTask), e.g. the widget's favourite request, which HomeFragment takes. */
    val newIntents = MutableLiveData<Intent>()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        newIntents.value = intent
    }

    /** Called by MainFragment once the main screen shows: asks Play for an update. */
    fun checkForUpdate() {
        val helper = inAppUpdateHelper ?: InAppUpdateHelper(this).also { inAppUpdateHelper = it }
        helper.checkForUpdate()
    }

    override fun onDestroy() {
        inAppUpdateHelper?.unregisterListener()
        super.onDestroy()
    }

    private var lastAppState: AppState? = null

    private fun onAppState(appState: AppState) {
        Timber.d("MainActivity: AppState = $appState")
        val lastAppState = this.lastAppState.also { this.lastAppState = appState }
        when (appState) {
            AppState.NotLoggedIn, AppState.LoggedOut -> showRoot(R.id.loginFragment)
            AppState.LoggedOutByReason -> showRoot(R.id.logoutReasonFragment)
            AppState.WizardRequired, AppState.PermissionsRequired -> showRoot(R.id.wizardFragment)
            AppState.Uninitialized, AppState.Initializing -> showRoot(R.id.loadingFragment)
            AppState.Active -> {
                if (lastAppState != AppState.Active) showRoot(R.id.mainFragment) // a refresh (settings saved, data synced) leaves the user on their screen
                mainViewModel.handleConfigurationOfFeatures() // push, access and SIP services for the signed-in user
            }
            is AppState.EmailPending -> navController.navigate(
                R.id.resetPasswordFragment,
                bundleOf("isResendPasswordEmailSuccessState" to appState.isVerified, "email" to appState.email)
            )
            is AppState.MigrationSkipped -> navController.navigate(
                R.id.migrationChangePasswordFragment,
                bundleOf("delayAble" to appState.delayAble, "showForgotButton" to appState.showForgotButton)
            )
            is AppState.MigrationPrompt -> navController.navigate(
                R.id.migrationUserInfoFragment,
                bundleOf("forceMigration" to appState.isForced, "showForgotButton" to appState.isDeferrable)
            )
            is AppState.Bulletin2 -> navController.navigate(
                R.id.bulletinDetailFragment, bundleOf("bulletinUiModel" to appState.bulletin)
            )
            is AppState.Nameplate2 -> navController.navigate(
                R.id.nameplateDetail, bundleOf("nameplateId" to appState.nameplateId)
            )
            is AppState.CallLogPhoto -> navController.navigate(
                R.id.photoDetail, bundleOf("callLogPhotoDetailModel" to appState.callLogPhotoDetailModel)
            )
            else -> {}
        }
    }

    /** Shows a top-level screen with nothing behind it. */
    private fun showRoot(destinationId: Int) {
        if (navController.currentDestination?.id == destinationId) return
        navController.navigate(
            destinationId, null, NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
        )
    }

    private fun onNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToHelpScreen -> navController.navigate(R.id.helpFragment, event.bundle)
            is NavigationEvent.NavigateToFacilityManagerScreen ->
                navController.navigate(R.id.helpFacilityManagerFragment, event.bundle)
            is NavigationEvent.NavigateToSettingsScreen -> navController.navigate(R.id.settingsFragment, event.bundle)
            is NavigationEvent.NavigateToPhoneSettingsScreen -> navController.navigate(
                R.id.settingsPhoneNumberFragment, bundleOf("countryCode" to event.countryCode, "number" to event.number)
            )
            is NavigationEvent.NavigateToWalkingSpeedSettingsScreen -> navController.navigate(
                R.id.settingsWalkingSpeedFragment, bundleOf("walkingSpeed" to event.walkingSpeed)
            )
            is NavigationEvent.NavigateToNotificationsSettingsScreen -> navController.navigate(
                R.id.settingsNotificationsFragment, bundleOf(
                    "intercomNotifications" to event.intercomNotifications,
                    "bulletinNotifications" to event.bulletinNotifications,
                    "elevatorCallNotifications" to event.elevatorCallNotifications
                )
            )
            is NavigationEvent.NavigateToLocationSettingsScreen -> navController.navigate(
                R.id.settingsLocationFragment, bundleOf("locationPermissionId" to event.locationPermissionId)
            )
            is NavigationEvent.NavigateToHomeFloorSettingsScreen -> navController.navigate(
                R.id.settingsHomeFloorFragment,
                bundleOf("availableFloors" to event.availableFloors?.toTypedArray(), "homeFloor" to event.homeFloor)
            )
            is NavigationEvent.NavigateToFavouriteElevatorsSettingsScreen -> navController.navigate(
                R.id.settingsFavouriteElevatorsFragment, bundleOf("liftGroups" to event.liftGroups?.toTypedArray())
            )
            is NavigationEvent.NavigateToAddAlexaSettingsScreen -> navController.navigate(
                R.id.settingsAddAlexaFragment,
                bundleOf("locationPermissionId" to event.permissionId, "isFirstAlexaDevice" to event.isFirstAlexaDevice)
            )
            is NavigationEvent.NavigateToMyAlexaSettingsScreen -> navController.navigate(
                R.id.settingsMyAlexaFragment, bundleOf("AlexaDevice" to event.alexaDevice)
            )
            is NavigationEvent.NavigateToMyAlexaElevatorSelectionScreen -> navController.navigate(
                R.id.settingsMyAlexaElevatorSelectionFragment,
                bundleOf("liftGroups" to event.liftGroups.toTypedArray(), "selectedLiftGroupId" to event.selectedLiftGroupId)
            )
            is NavigationEvent.NavigateToMyAlexaLandingFloorScreen -> navController.navigate(
                R.id.settingsMyAlexaLandingFloorFragment,
                bundleOf("availableFloors" to event.availableFloors.toTypedArray(), "landingFloor" to event.selectedFloor)
            )
            is NavigationEvent.NavigateToAlexaDevicesScreen -> navController.navigate(
                R.id.settingsAlexaDevicesFragment, bundleOf("AlexaSettings" to event.alexaSettingsWithDevices)
            )
            is NavigationEvent.NavigateToWebView -> navController.navigate(
                R.id.webViewFragment, bundleOf("target" to event.target, "url" to event.url, "title" to event.title)
            )
            is NavigationEvent.NavigateToUsersDetails -> navController.navigate(
                R.id.userDetailsFragment, bundleOf("modelJson" to event.userUiModelJson)
            )
            is NavigationEvent.NavigateToAddUser -> navController.navigate(
                R.id.usersAddFragment, bundleOf("modelJson" to event.userUiModelJson)
            )
            is NavigationEvent.NavigateToMigrationInfoScreen -> navController.navigate(
                R.id.migrationUserInfoFragment,
                bundleOf("forceMigration" to event.forceMigration, "showForgotButton" to event.showForgotButton)
            )
        }
    }
}
