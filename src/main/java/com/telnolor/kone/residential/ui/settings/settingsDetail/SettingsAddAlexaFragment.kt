/*
 * Screen for adding an Alexa device from settings. Its view model is built from the navigation
 * arguments. The fragment observes the view model's events and reacts by closing, showing an error
 * banner or hiding the keyboard. The back button does nothing while progress is active; otherwise
 * it navigates up.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SettingsAddAlexaBinding
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SettingsAddAlexaFragment : BaseFragment<SettingsAddAlexaViewModel, SettingsAddAlexaBinding>() {

    override fun getLayoutId() = R.layout.settings_add_alexa_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so no events reach a stale binding.
        viewModel?.viewEvent?.observe(this.viewLifecycleOwner, Observer { handleEvent(it) })
    }

    /*
    Handles the viewEvents
     */
    private fun handleEvent(event: UiEvent) {
        // Any other event type is ignored.
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            is UiEvent.ShowTechnicalError -> showTechnicalError(event)
            is UiEvent.HideKeyboard -> hideKeyboard()
            else -> {
            }
        }
    }

    /*
     * Hides the keyboard
     */
    private fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the edit text does not keep focus.
        binding.settingsAddAlexaStepDeviceCodeEditText.clearFocus()
        KeyboardHelper.hideKeyboard(binding.settingsAddAlexaStepDeviceCodeEditText)
    }

    private fun showTechnicalError(errorEvent: UiEvent.ShowTechnicalError) {
        // The event carries a string resource id, which is resolved to text here.
        val technicalErrorBanner = BannerEntry.Error(getStringById(errorEvent.resId))
        binding.banner.showEntry(technicalErrorBanner)
    }

    /*
    Close the screen
     */
    private fun closeScreen() {
        // If the fragment has no activity, nothing happens.
        activity?.let { Navigation.findNavController(it, R.id.navMainFragment).navigateUp() }
    }


    override fun onCreateViewModel(): SettingsAddAlexaViewModel {
        val args: SettingsAddAlexaFragmentArgs by navArgs()
        return getViewModel {
            // The two values are passed in this order, and the Koin view model definition reads
            // them by position.
            parametersOf(
                args.locationPermissionId,
                args.isFirstAlexaDevice
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null progress value counts as not active, so back still closes the screen.
                if (viewModel?.progressIsActive?.value == true) return
                closeScreen()
            }
        }

        // Registering with this fragment as owner ties the callback to its lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

}
