/*
 * Runs the main screen: a bottom navigation bar and a facility spinner, both driven by LiveData
 * from MainViewModel. On each resume it binds the bar to the navigation host, removes the previous
 * resume's observers and observes view events, the permission list, the selected permission and
 * the banner store again. A non-empty permission list starts spinner setup in a coroutine on the
 * lifecycle scope. A selected permission navigates to the first screen it allows, selects it in
 * the spinner and sets which bar items show, while view and banner events become snackbars or
 * banner entries.
 */
package com.telnolor.kone.residential.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.telnolor.base.utilities.ViewModelUiEvent as UiEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.MainNavigationBinding
import com.telnolor.kone.residential.ui.main.MainViewModel.FacilityPermissionItem
import com.jalveria.ito.core.UiEvent as ViewEvent
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.banner.BannerStore
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import logging.core.Logger
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainFragment : BaseFragment<MainViewModel, MainNavigationBinding>() {
    override fun getLayoutId() = R.layout.main_fragment

    override fun onCreateViewModel(): MainViewModel = getViewModel()

    /**
     * Id of the permission adjustMainFragment last acted on. Observers re-added on each resume
     * receive the current selection again, and this check keeps that repeat from navigating a
     * second time.
     */
    private var handledPermissionId: String? = null

    /**
     * Read by selectSpinnerValue; while it is null, every selection falls back to spinner position
     * 0.
     */
    var adapter: FacilityPermissionSpinnerAdapter? = null

    /**
     * Resolved from Koin on first use. NONE mode takes no lock, so it must only be read from one
     * thread, here the main thread of the lifecycle callbacks.
     */
    private val bannerCommunicator: BannerStore by lazy(LazyThreadSafetyMode.NONE) {
        get<BannerStore>()
    }

    private val navigationCommunicator: ListenerHolder by lazy(LazyThreadSafetyMode.NONE) { get<ListenerHolder>() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.checkForUpdate()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        setUpBottomNavigation()

        // the view outlives a pause: the last resume's observers go before these are added
        listOfNotNull(viewModel?.viewEvent, viewModel?.facilityPermissions, viewModel?.selectedFacilityPermission, bannerCommunicator.store)
            .forEach { it.removeObservers(viewLifecycleOwner) }

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        viewModel?.facilityPermissions?.observe(viewLifecycleOwner, Observer {
            // A null or empty list leaves the spinner as it is.
            if (it.isNullOrEmpty()) {
                return@Observer
            } else {
                setupFacilitySpinner(it)
            }
        })

        viewModel?.selectedFacilityPermission?.observe(viewLifecycleOwner, Observer {
            // Order matters: navigation runs first, then the spinner shows the item, then the bar
            // items are shown or hidden.
            if (it != null) {
                adjustMainFragment(it)
                selectSpinnerValue(it)
                adjustBottomNavigation(it)
            }
        })

        bannerCommunicator.store.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })
    }

    private fun adjustBottomNavigation(item: FacilityPermissionItem) {
        // Indices 0 to 3 rely on the menu resource's item order: home, users, access, intercom.
        binding.bottomNavigation.menu.getItem(0).isVisible = item.hasContentForHomeScreen
        binding.bottomNavigation.menu.getItem(1).isVisible = item.hasUserScreen
        binding.bottomNavigation.menu.getItem(2).isVisible = item.hasKeyScreen
        // The intercom item needs hasIntercom plus either a name plate entry or admin rights;
        // hasIntercom true with both others false hides it.
        binding.bottomNavigation.menu.getItem(3).isVisible = item.hasIntercom && (item.hasNamePlateEntry || item.isAdmin)
    }

    private fun adjustMainFragment(item: FacilityPermissionItem) {
        if (handledPermissionId == item.id) return
        handledPermissionId = item.id

        activity?.let {
            val navController = Navigation.findNavController(it, R.id.navHostFragment)

            // Already on home with home allowed: staying avoids pushing a second home destination.
            if (navController.currentDestination?.id == R.id.homeFragment && item.hasContentForHomeScreen) {
                // nothing to do
            } else {
                // Priority is home, then users, then access; a permission allowing none of them
                // causes no navigation.
                when {
                    item.hasContentForHomeScreen -> {
                        navController.navigate(R.id.homeFragment)
                    }
                    item.hasUserScreen -> {
                        navController.navigate(R.id.usersFragment)
                    }
                    item.hasKeyScreen -> {
                        navController.navigate(R.id.accessFragment)
                    }
                }
            }
        }
    }

    // Selects the facility whose permission id was stored last
    suspend fun restoreSelectedValue(facilityPermissions: List<FacilityPermissionItem>) {
        // The stored id is read on the IO dispatcher and is null when the view model is null.
        val selectedPermissionId = withContext(Dispatchers.IO) {
            viewModel?.loadStoredSelectedPermissionId()
        }
        // With no matching id, null is passed on, and the spinner position comes from the
        // adapter's lookup of null.
        val selectedFacility = facilityPermissions.find {
            it.id == selectedPermissionId
        }
        selectSpinnerValue(selectedFacility)
    }

    private fun selectSpinnerValue(permissionItem: FacilityPermissionItem?) {
        val position = adapter?.getPosition(permissionItem) ?: 0
        Logger.debug("LifeCycle: restoredValue PermissionID: ${permissionItem?.id}")
        binding.flowSpinner.setSelection(position)
    }

    /**
     * Events matching none of the four cases are ignored, since this when is a statement.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is ViewEvent.ShowSnackbar -> showSnackbar(event)
            is ViewEvent.ShowTechnicalError -> showTechnicalError(event)
            is ViewEvent.ShowBannerEntry -> showBannerEntry(event.bannerEntry)
            is ViewEvent.HideBannerEntry -> hideBannerEntry(event.bannerEntry)
        }
    }

    @SuppressLint("NewApi")
    private fun setUpBottomNavigation() {
        activity?.let {
            val navController = Navigation.findNavController(it, R.id.navHostFragment)
            // Runs on every resume, so the bar is bound again each time the fragment returns.
            NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
            // postValue hands the event to the shared holder, which delivers it later on the main
            // thread to whoever observes it.
            binding.menuButton.setOnClickListener { navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToSettingsScreen()) }
            binding.actionButton.setOnClickListener { navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToHelpScreen()) }
        }
    }

    private fun setupFacilitySpinner(facilityPermissions: List<FacilityPermissionItem>) {
        lifecycleScope.launch(block = MainFragmentSetupFacilitySpinnerClosure(this, facilityPermissions))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showSnackbar(event: ViewEvent.ShowSnackbar) {
        // When both are set, resId wins over message; with neither set, the snackbar text is
        // empty.
        var message = event.message ?: ""
        event.resId?.let {
            message = getString(it)
        }

        // After the view is destroyed, view is null and no snackbar is shown.
        view?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }

    }

    private fun showTechnicalError(event: ViewEvent.ShowTechnicalError) {
        // Unlike showSnackbar, a direct message takes precedence over the resource id here.
        val message = event.message ?: getStringById(event.resId)
        showBannerEntry(BannerEntry.Error(message))
    }

    private fun showBannerEntry(bannerEntry: BannerEntry) {
        binding.banner.showEntry(bannerEntry)
    }

    private fun hideBannerEntry(bannerEntry: BannerEntry) {
        binding.banner.addEntry(bannerEntry)
    }
}
