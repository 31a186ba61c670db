/*
 * Shows the help screen and turns the view model's one-shot navigation signals into real
 * navigation. Feedback is opened directly as a new activity with a slide animation. The facility
 * manager, Android settings, tutorials and FAQ signals instead post a NavigationEvent to the
 * injected ListenerHolder, so the screen change is carried out by whoever observes it. Closing,
 * whether from a CloseScreen UiEvent or the system back button, navigates the main nav host from
 * this fragment to the main fragment.
 */
package com.telnolor.kone.residential.ui.help

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.HelpBinding
import com.telnolor.kone.residential.ui.feedback.FeedbackActivity
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.NavigationEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HelpFragment : BaseFragment<HelpViewModel, HelpBinding>() {

    override fun onCreateViewModel(): HelpViewModel = getViewModel()

    override fun getLayoutId(): Int = R.layout.help_fragment

    /**
     * Injected by Koin and shared with the host side; posting to its listeners is how this
     * fragment requests screen changes it does not perform itself.
     */
    private val navigationCommunicator: ListenerHolder by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and not
        // duplicated when a new view is created. If viewModel is null, none of the signals are
        // observed.
        viewModel?.viewEvent?.observe(viewLifecycleOwner) { handleEvent(it) }

        viewModel?.navigateToFeedback?.observe(viewLifecycleOwner) {
            // Feedback is a separate activity, so it is started here rather than routed through
            // navigationCommunicator.
            val intent = Intent(context, FeedbackActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        viewModel?.navigateToFacilityManager?.observe(viewLifecycleOwner) {
            navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToFacilityManagerScreen())
        }
        viewModel?.navigateToKoneAndroidSettings?.observe(viewLifecycleOwner) {
            navigateToKoneAndroidSettings()
        }
        viewModel?.navigateToTutorials?.observe(viewLifecycleOwner) {
            navigateToHelpTutorials()
        }
        viewModel?.navigateToFaq?.observe(viewLifecycleOwner) {
            navigateToHelpFaq()
        }
    }

    private fun navigateToHelpFaq() {
        val title = (getString(R.string.help_frequently_asked_question))
        // FAQ and tutorials pass a target key and a localized title but no url, unlike the
        // settings page below.
        navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToWebView("TARGET_FAQ", title = title))
    }

    private fun navigateToHelpTutorials() {
        val title = (getString(R.string.help_tutorials))
        navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToWebView("TARGET_HELP", title = title))
    }

    private fun navigateToKoneAndroidSettings() {
        // The settings guide has a fixed address, so it is passed as url rather than as a target
        // key.
        val url = ("https://support.example/residential/mobile-app/tutorials/optimize-android-settings.aspx")
        val title = (getString(R.string.help_optimize_android_settings_title))
        navigationCommunicator.listeners.postValue(NavigationEvent.NavigateToWebView(url = url, title = title))
    }

    private fun handleEvent(uiEvent: UiEvent) {
        // Only CloseScreen is acted on; any other UiEvent is ignored.
        if (uiEvent is UiEvent.CloseScreen) {
            closeScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so back presses are routed to closeScreen only
        // while the fragment is started, and the callback is removed when it is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun closeScreen() {
        // Does nothing once the fragment is detached and activity is null; findNavController
        // throws if the activity has no nav host with id navMainFragment.
        this.activity?.let {
            Navigation.findNavController(it, R.id.navMainFragment)
                .navigate(R.id.action_helpFragment_to_mainFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
