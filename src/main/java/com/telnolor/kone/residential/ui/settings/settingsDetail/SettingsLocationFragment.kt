/*
 * Shows one location's settings screen. The view model is built from the location permission id
 * passed in the navigation arguments. The fragment observes the view model's events and location
 * data to show banners, close the screen and fill in the facility manager card. Taps on the
 * footer, detail and header areas post navigation events to the shared listener holder rather than
 * navigating directly. Values returned from those screens are picked up as navigation results and
 * passed back to the view model.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsLocationBinding
import com.telnolor.kone.residential.ui.help.FacilityManagerItemUiModel
import com.telnolor.kone.residential.ui.help.toAddressString
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.getNavigationResult
import com.jalveria.ito.core.viewmodel.removeNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SettingsLocationFragment :
    BaseFragment<SettingsLocationViewModel, SettingsLocationBinding>() {

    override fun getLayoutId(): Int =
        R.layout.settings_location_fragment

    private val navigationCommunicator: ListenerHolder by inject()

    override fun onCreateViewModel(): SettingsLocationViewModel {
        val args: SettingsLocationFragmentArgs by navArgs()

        // The permission id from the navigation arguments is passed to Koin as a parameter when
        // the view model is created.
        return getViewModel {
            parametersOf(args.locationPermissionId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle and starts enabled, so while the
        // fragment is active the back button goes to closeScreen and not to the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
    }

    private fun closeScreen() {
        // If the fragment is no longer attached to an activity, nothing happens.
        activity?.let { activity ->
            Navigation.findNavController(activity, R.id.navMainFragment).navigateUp()
        }
    }

    private fun handleEvent(event: UiEvent) {
        // Any event other than these two is ignored.
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            is UiEvent.ShowBannerEntry -> showBannerEntry(event.bannerEntry)
            else -> {}
        }
    }

    private fun showBannerEntry(bannerEntry: BannerEntry) {
        binding.banner.showEntry(bannerEntry)
    }

    private fun updateFavouriteLiftGroups(favouriteLiftGroups: List<String>) {
        // The pending result is cleared before the selection is handed on, so each returned
        // selection is applied once.
        removeNavigationResult()

        viewModel?.updateFavouriteLiftGroups(
            favouriteLiftGroups,
        )
    }

    private fun updateHomeFloor(selectedHomeFloor: String) {
        removeNavigationResult()

        viewModel?.updateHomeFloor(selectedHomeFloor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel?.viewEvent?.observe(viewLifecycleOwner) { handleEvent(it) }

        viewModel?.locationWithPermission?.observe(viewLifecycleOwner) { data ->
            data?.let {
                // A missing facility manager or missing fields become empty strings. The phone
                // number joins the country code and number with no separator, for example "+358"
                // and "401234" give "+358401234".
                val facilityManager = it.location.facilityManager
                val facilityManagerItemUiModel = FacilityManagerItemUiModel(
                    locationName = it.location.name,
                    locationAddress = it.location.address.toAddressString(),
                    managerName = facilityManager?.name.orEmpty(),
                    managerPhoneNumber = "${facilityManager?.phone?.countryCode.orEmpty()}${facilityManager?.phone?.number.orEmpty()}",
                    managerEmail = facilityManager?.email.orEmpty()
                )
                binding.facilityManagerItem.setItem(facilityManagerItemUiModel)
            }
        }
        binding.footerLayout.setOnClickListener {
            // The values are read from the current state at tap time. If the view model or its
            // state is null, nulls are passed on in the event.
            val availableFloors = viewModel?.facilityPermission?.value?.permission?.facility?.availableFloors
            val homeFloor = viewModel?.facilityPermission?.value?.permission?.facility?.homeFloor
            // Navigation is requested by posting to the shared listener holder. postValue delivers
            // the event asynchronously.
            navigationCommunicator.listeners.postValue(
                NavigationEvent.NavigateToHomeFloorSettingsScreen(availableFloors, homeFloor)
            )
        }

        binding.detailLayout.setOnClickListener {
            val groupLifts = viewModel?.facilityPermission?.value?.liftGroups
            navigationCommunicator.listeners.postValue(
                NavigationEvent.NavigateToFavouriteElevatorsSettingsScreen(groupLifts)
            )
        }

        binding.headerLayout.setOnClickListener {
            val settingsWithDevices = viewModel?.facilityPermission?.value?.alexaSettingsWithDevices
            // A null settings object or an empty device list opens the add-Alexa flow as the first
            // device. Without a permission id, the tap does nothing.
            if (settingsWithDevices?.alexaDevices.isNullOrEmpty()) {
                val facilityPermissionId = viewModel?.facilityPermission?.value?.permission?.id
                if (facilityPermissionId != null) {
                    navigationCommunicator.listeners.postValue(
                        NavigationEvent.NavigateToAddAlexaSettingsScreen(
                            permissionId = facilityPermissionId,
                            isFirstAlexaDevice = true
                        )
                    )
                }
            } else {
                // Reaching this branch means settingsWithDevices was not null, because
                // isNullOrEmpty returned false.
                navigationCommunicator.listeners.postValue(
                    NavigationEvent.NavigateToAlexaDevicesScreen(settingsWithDevices!!)
                )
            }
        }

        // Results are routed by type: a list means favourite lift groups and a string means the
        // home floor. Other types are ignored. List elements are cast to String without being
        // checked.
        getNavigationResult()?.observe(viewLifecycleOwner) { data ->
            when (data) {
                is List<*> -> updateFavouriteLiftGroups(data as List<String>)
                is String -> updateHomeFloor(data)
            }
        }
    }
}
