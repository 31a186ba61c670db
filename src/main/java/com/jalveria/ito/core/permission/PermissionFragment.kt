/*
 * Drives a permission onboarding flow by observing a permission state stream from an injected
 * state handler and turning each emitted state into a navigation step. The state is first
 * determined on a background thread, and results reach the UI only through the observer. Each
 * per-permission state opens one shared content screen, with a bundle naming the permission type,
 * a banner color and three text resources. Granted moves on to a final destination, while Denied
 * hands off to an injected result waiter instead of navigating. The observer is attached in
 * onCreate and removed in onDestroy.
 */
package com.jalveria.ito.core.permission

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.telnolor.base.viewmodel.BaseEventHandler
import com.jalveria.ito.core.R.string as AppStrings
import com.jalveria.ito.core.R.color as ColorIds
import com.jalveria.ito.core.R
import com.jalveria.ito.core.R.id as ViewIds
import com.jalveria.ito.core.databinding.ContainerHostBinding
import com.jalveria.ito.core.permission.action.PermissionResultWaiter
import com.jalveria.ito.core.permission.state.PermissionState
import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.permission.state.PermissionType
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PermissionFragment : BaseFragment<BaseEventHandler, ContainerHostBinding>() {

    override fun onCreateViewModel(): BaseEventHandler = getViewModel()
    override fun getLayoutId(): Int = R.layout.permission_fragment
    
    /**
     * Koin's inject returns a Lazy, so neither dependency is resolved until its getter below is
     * first read. Every later read returns the same instance.
     */
    private val permissionViewModelLazy: Lazy<PermissionResultWaiter> = inject()
    private val stateHandlerLazy: Lazy<PermissionStateHandler> = inject()
    
    private val permissionViewModel: PermissionResultWaiter get() = permissionViewModelLazy.value
    private val stateHandler: PermissionStateHandler get() = stateHandlerLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to this fragment as lifecycle owner. handlePermissionState
        // therefore runs only while the fragment is at least started, and always on the main
        // thread, even when the state comes from the IO coroutine below.
        stateHandler.permissionState.observe(this) { state ->
            handlePermissionState(state)
        }

        // Determine the current permission state off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // This runs in lifecycleScope, so the determination is cancelled if the fragment is
            // destroyed first. The fragment learns its outcome through the observer above, not
            // from a return value.
            stateHandler.determinePermissionState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops every observer registered with this fragment as owner, so no state is dispatched
        // to handlePermissionState after destruction.
        stateHandler.permissionState.removeObservers(this)
    }

    /**
     * A function that handles the permission states.
     *
     * @param permissionState the current permission state
     */
    private fun handlePermissionState(
        permissionState: PermissionState,
    ) {
        // If the fragment is detached, activity is null and the state is dropped without
        // navigating or retrying.
        activity?.let {
            // Looks up the NavController hosted by the activity's view with this id. Navigation
            // throws if no such view or controller exists, so the id must match the host in the
            // activity layout.
            val navController = Navigation.findNavController(it, ViewIds.navMainPermissionFragment)

            // The six per-permission states all navigate to the same content destination and
            // differ only in their arguments. For example, Camera builds a bundle with CAMERA,
            // cameraBanner and the three camera strings.
            when (permissionState) {
                is PermissionState.Camera -> navigateToCamera(navController)
                is PermissionState.Microphone -> navigateToMicrophone(navController)
                is PermissionState.Storage -> navigateToStorage(navController)
                is PermissionState.Location -> navigateToLocation(navController)
                is PermissionState.LocationBackground -> navigateToBackgroundLocation(navController)
                is PermissionState.PhoneState -> navigateToPhoneState(navController)
                is PermissionState.Granted -> {
                    navController.navigate(ViewIds.permissionsGrantedDestination)
                }
                is PermissionState.Denied -> {
                    // Wait for the permission result
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Denied triggers no navigation here. determineNextState runs on IO inside
                        // lifecycleScope and is cancelled along with the fragment.
                        permissionViewModel.determineNextState()
                    }
                }
            }
        }
    }

    /**
     * Navigates to the background location permission screen.
     *
     * @param navController the navigation controller
     */
    private fun navigateToBackgroundLocation(navController: NavController) {
        // Shares the location banner color and button text with navigateToLocation. Only the
        // PermissionType, title and description differ.
        val args =
            PermissionContentFragmentArgs.Builder(
                PermissionType.LOCATION_BACKGROUND,
                ColorIds.locationBanner,
                AppStrings.backgroundLocationPermissionTitle,
                AppStrings.backgroundLocationPermissionDescription,
                AppStrings.locationPermissionButton,
            ).build().toBundle()

        navController.navigate(ViewIds.permissionContentFragment, args)
    }

    private fun navigateToCamera(navController: NavController) {
        // The Builder takes its values by position: permission type, banner color resource, then
        // title, description and button string resources. The resource ids are all Ints, so
        // swapping two of them still compiles.
        val args =
            PermissionContentFragmentArgs.Builder(
                PermissionType.CAMERA,
                ColorIds.cameraBanner,
                AppStrings.cameraPermissionTitle,
                AppStrings.cameraPermissionDescription,
                AppStrings.cameraPermissionButton,
            ).build().toBundle()

        // The destination can tell the permission screens apart only through this bundle, since
        // every navigateTo method targets the same id.
        navController.navigate(ViewIds.permissionContentFragment, args)
    }

    /**
     * Navigates to the location permission screen.
     *
     * @param navController the navigation controller
     */
    private fun navigateToLocation(navController: NavController) {
        val args =
            PermissionContentFragmentArgs.Builder(
                PermissionType.LOCATION,
                ColorIds.locationBanner,
                AppStrings.locationPermissionTitle,
                AppStrings.locationPermissionDescription,
                AppStrings.locationPermissionButton,
            ).build().toBundle()

        navController.navigate(ViewIds.permissionContentFragment, args)
    }

    /**
     * Navigates to the microphone permission screen.
     *
     * @param navController the navigation controller
     */
    private fun navigateToMicrophone(navController: NavController) {
        val args =
            PermissionContentFragmentArgs.Builder(
                PermissionType.MICROPHONE,
                ColorIds.microphoneBanner,
                AppStrings.microphonePermissionTitle,
                AppStrings.microphonePermissionDescription,
                AppStrings.microphonePermissionButton,
            ).build().toBundle()

        navController.navigate(ViewIds.permissionContentFragment, args)
    }

    /**
     * Navigates to the phone state permission screen.
     *
     * @param navController the navigation controller
     */
    private fun navigateToPhoneState(navController: NavController) {
        val args =
            PermissionContentFragmentArgs.Builder(
                PermissionType.PHONE_STATE,
                ColorIds.phoneStateBanner,
                AppStrings.phoneStatePermissionTitle,
                AppStrings.phoneStatePermissionDescription,
                AppStrings.phoneStatePermissionButton,
            ).build().toBundle()
        navController.navigate(ViewIds.permissionContentFragment, args)
    }

    /**
     * Navigates to the storage permission screen.
     *
     * @param navController the navigation controller
     */
    private fun navigateToStorage(navController: NavController) {
        val args =
            PermissionContentFragmentArgs.Builder(
                PermissionType.STORAGE,
                ColorIds.storageBanner,
                AppStrings.storagePermissionTitle,
                AppStrings.storagePermissionDescription,
                AppStrings.storagePermissionButton,
            ).build().toBundle()

        navController.navigate(ViewIds.permissionContentFragment, args)
    }

    /**
     * Adds nothing beyond the base class behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
