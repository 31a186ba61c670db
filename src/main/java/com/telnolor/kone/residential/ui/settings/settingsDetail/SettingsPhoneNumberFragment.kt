/*
 * Shows the phone-number settings screen and returns the view model's accountSettings to the
 * previous destination when it closes. onCreate registers a back handler, so both the system back
 * button and a CloseScreen event from the view model go through closeScreen. onActivityCreated
 * seeds the view model with the country code and number from navigation arguments. It then loads
 * account settings, subscribes to view events and wires the country picker so that a country
 * change saves the new dial code.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.PhoneNumberSettingsBindingBase
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.setNavigationResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsPhoneNumberFragment :
    BaseFragment<SettingsPhoneNumberViewModel, PhoneNumberSettingsBindingBase>() {

    /**
     * Null when the fragment is not attached to an activity; then closeScreen sets the result but
     * does not navigate.
     */
    private val navController: NavController?
        get() = activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }

    override fun getLayoutId() = R.layout.settings_phone_number_fragment

    private fun closeScreen() {
        // The result is set before navigateUp, so it is in place by the time the earlier screen is
        // shown again.
        setNavigationResult(viewModel?.accountSettings)
        navController?.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so back presses always run closeScreen instead of the default
        // pop. Registering it with this fragment ties its removal to the fragment's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args: SettingsPhoneNumberFragmentArgs by navArgs()

        // Seeds the view model from the navigation arguments before loading account settings.
        viewModel?.countryCode?.setValue(args.countryCode)
        viewModel?.number?.setValue(args.number)

        viewModel?.loadAccountSettings()
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer<UiEvent> {
            handleEvent(it)
        })

        binding.ccp.registerCarrierNumberEditText(binding.placeholderNumberEditText)
        // Stores the dial code with its plus sign each time the user picks a different country.
        binding.ccp.setOnCountryChangeListener {
            viewModel?.saveCountryCode(binding.ccp.selectedCountryCodeWithPlus)
        }
        // Shows the passed country code as the selected-country text, overriding what the picker
        // displays.
        binding.ccp.findViewById<android.widget.TextView>(com.hbb20.R.id.textView_selectedCountry)?.setText(args.countryCode)
    }

    override fun onCreateViewModel() = getViewModel<SettingsPhoneNumberViewModel>()

    private fun handleEvent(it: UiEvent) {
        when (it) {
            is UiEvent.CloseScreen -> {
                closeScreen()
            }
            is UiEvent.ShowBannerEntry -> {
                showBannerEntry(it.bannerEntry)
            }
            else -> {}
        }
    }

    private fun showBannerEntry(bannerEntry: BannerEntry) {
        binding.errorBanner.showEntry(bannerEntry)
    }
}
