/*
 * Shows the settings screen: it fills a list of facility locations, reacts to view-model UI events
 * by showing or hiding progress, showing an error banner or leaving the screen, and turns row
 * clicks into NavigationEvent values posted to a shared ListenerHolder. Results returned from
 * other screens arrive through getNavigationResult and are routed by type to coroutine blocks that
 * receive this fragment and the result. progressIsActive is shared by the progress handlers and
 * the back-press callback, so Back is ignored from a ShowProgress event until the next
 * HideProgress. Observers are attached in onActivityCreated, and click listeners are attached
 * again on every onResume.
 */
package com.telnolor.kone.residential.ui.settings

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.AccountSettings
import com.jalveria.ito.core.data.entities.data.Data
import com.jalveria.ito.core.logging.firebase.EventErrorReason
import com.jalveria.ito.core.logging.firebase.EventReasonContainer
import com.jalveria.ito.core.logging.firebase.EventReasonSource
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.network.model.user.UserWalkingSpeed
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.getNavigationResult
import com.jalveria.ito.core.viewmodel.removeNavigationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsFragment : BaseFragment<SettingsViewModel, SettingsBinding>() {

    private val appStateInteractor: AppStateInteractor by inject()
    private val navigationCommunicator: ListenerHolder by inject()
    private val eventTracker: EventTracker by inject()
    private val progressCommunicator: StateHolder by inject()

    override fun getLayoutId(): Int = R.layout.settings_fragment

    override fun onCreateViewModel(): SettingsViewModel {
        return getViewModel()
    }

    /**
     * Routes each UiEvent from the view model to its screen action; event types not listed fall
     * into the empty else branch and are ignored.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            is UiEvent.ShowProgress -> showProgress(event)
            is UiEvent.HideProgress -> hideProgress()
            is UiEvent.ShowTechnicalError -> showErrorMessage(event)
            else -> {}
        }
    }

    private fun updateAppSettings(appSettings: Data.AppSettings) {
        // Clears the pending navigation result first, then runs the update on the main thread
        // through a closure that gets this fragment and the new settings.
        removeNavigationResult()

        // This coroutine runs in GlobalScope, so unlike the account update below it is not
        // cancelled when the fragment's lifecycle ends.
        GlobalScope.launch(Dispatchers.Main, block = SettingsFragmentUpdateAppSettingsClosure(this, appSettings))
    }

    private fun updateAccountSettings(accountSettings: AccountSettings) {
        removeNavigationResult()

        // lifecycleScope cancels this coroutine when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = SettingsFragmentUpdateAccountSettingsClosure(this, accountSettings))
    }

    // ------------ PROGRESS ------------

    internal var progressIsActive: Boolean = false

    /**
     * Sets progressIsActive before posting the event, which makes the back-press callback ignore
     * Back until hideProgress resets it.
     */
    private fun showProgress(event: UiEvent.ShowProgress) {
        progressIsActive = true
        // A null resId falls back to the generic loading text, so a ShowProgress event without
        // text still shows a message.
        progressCommunicator.state.value =
            ProgressEvent.ShowProgressEvent(
                event.resId ?: R.string.general_loading
            )
    }

    private fun hideProgress() {
        progressIsActive = false
        progressCommunicator.state.value =
            ProgressEvent.HideProgressEvent()
    }

    private fun showErrorMessage(event: UiEvent.ShowTechnicalError) {
        // Resolves the event's string resource and shows it as an error entry in this screen's
        // banner.
        binding.banner.showEntry(BannerEntry.Error(message = getStringById(event.resId)))
    }

    private fun closeScreen() {
        // If the fragment has no activity, the chain stops at null and nothing navigates;
        // otherwise it goes up in the graph hosted by navMainFragment.
        activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }?.navigateUp()
    }

    // ------------ OVERRIDE ------------

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter belongs to the view model, so it outlives the view; if viewModel is null,
        // the list has no adapter.
        binding.settingsLocationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
            setHasFixedSize(true)
            adapter = viewModel?.locationAdapter
        }

        viewModel?.viewEvent?.observe(viewLifecycleOwner) { event -> handleEvent(event = event) }
        // Each permissions emission replaces the adapter's items as a whole.
        viewModel?.facilityPermissions?.observe(viewLifecycleOwner) { permissions ->
            viewModel?.locationAdapter?.setItems(locations = permissions)
        }

        // Results are dispatched by their runtime type; any other type is ignored.
        getNavigationResult()?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is AccountSettings -> updateAccountSettings(accountSettings = result)
                is Data.AppSettings -> updateAppSettings(appSettings = result)
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the view-model-owned adapter so it does not stay attached to the destroyed
        // RecyclerView.
        binding.settingsLocationsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts enabled; because it is registered with this fragment as its lifecycle owner, it
        // only handles Back while the fragment is started.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true
            ) {
                override fun handleOnBackPressed() {
                    if (progressIsActive) {
                        // block back press while progress is shown
                        return
                    }

                    closeScreen()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()

        binding.apply {
            notificationsLayout.setOnClickListener {
                // A missing phone or missing fields become empty strings, so the phone settings
                // screen always gets two non-null values.
                val countryCode = viewModel?.data?.value?.accountSettings?.phone?.countryCode ?: ""
                val phoneNumber = viewModel?.data?.value?.accountSettings?.phone?.number ?: ""
                navigationCommunicator.listeners.value =
                    NavigationEvent.NavigateToPhoneSettingsScreen(countryCode, phoneNumber)
            }
            aboutLayout.setOnClickListener {
                // Only the exact strings "MEDIUM", "FAST" and "SLOW" navigate; any other value,
                // including a null speed mapped to "", posts no event, so the click does nothing.
                when (viewModel?.data?.value?.accountSettings?.walkingsspeed ?: "") {
                    "MEDIUM" -> navigationCommunicator.listeners.value =
                        NavigationEvent.NavigateToWalkingSpeedSettingsScreen(UserWalkingSpeed.MEDIUM)
                    "FAST" -> navigationCommunicator.listeners.value =
                        NavigationEvent.NavigateToWalkingSpeedSettingsScreen(UserWalkingSpeed.FAST)
                    "SLOW" -> navigationCommunicator.listeners.value =
                        NavigationEvent.NavigateToWalkingSpeedSettingsScreen(UserWalkingSpeed.SLOW)
                }
            }
            profileLayout.setOnClickListener {
                // Missing app settings default to false, false and true, so with no data the
                // lift-call notification is passed as disabled and the other two as enabled.
                val videoCallDisabledByUser = viewModel?.data?.value?.appSettings?.videoCallDisabledByUser ?: false
                val bulletinNotificationsDisabledByUser = viewModel?.data?.value?.appSettings?.bulletinNotificationsDisabledByUser ?: false
                val liftCallNotificationDisabledByUser = viewModel?.data?.value?.appSettings?.liftCallNotificationDisabledByUser ?: true
                navigationCommunicator.listeners.value =
                    NavigationEvent.NavigateToNotificationsSettingsScreen(videoCallDisabledByUser,bulletinNotificationsDisabledByUser,liftCallNotificationDisabledByUser)
            }
            // Opens the web view with the data-privacy target and its localized title.
            languageLayout.setOnClickListener {
                navigationCommunicator.listeners.value =
                    NavigationEvent.NavigateToWebView(
                        target = "TARGET_DATA_PRIVACY",
                        title = getString(R.string.settings_dataPrivacy))
            }
            // Opens the web view with the terms-of-use target and its localized title.
            accessibilityLayout.setOnClickListener {
                navigationCommunicator.listeners.value =
                    NavigationEvent.NavigateToWebView(
                        target = "TARGET_TERMS_OF_USE",
                        title = getString(R.string.settings_termsAndCondition))
            }

            logoutButton.setOnClickListener {
                // The logout analytics event is tracked before the app state is marked logged out.
                eventTracker.track(
                    EventTracker.AnalyticsEvent.UserDataEvent(
                        EventReasonContainer(
                            EventReasonSource.User2,
                            EventErrorReason.LogoutButtonPressed,
                            "Button in settings screen pressed"
                        )
                    )
                )
                appStateInteractor.markLoggedOut()
            }
            // The version label is set to a fixed string on every resume.
            settingsAppVersionTextView.text = "Sample App version v2.4.1"
        }
    }
}
