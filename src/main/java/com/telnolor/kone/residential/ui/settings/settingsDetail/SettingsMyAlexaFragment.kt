/*
 * Fragment for one Alexa device's settings, whose view model Koin builds from the device passed in
 * the navigation arguments. Once the activity is created, it observes the view model's UI events
 * and turns them into screen actions: closing back to the location settings, a removal
 * confirmation dialog, focusing the name field with the keyboard, or an error banner. It also
 * listens for results sent back by other destinations: a LiftGroup updates the elevator, a String
 * updates the floor, and each result is cleared after being passed on. A back-press callback
 * registered in onCreate uses the same close path unless progress is active.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BaseSettingsMyAlexaBinding
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.entities.data.LiftGroup
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.core.viewmodel.getNavigationResult
import com.jalveria.ito.core.viewmodel.removeNavigationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SettingsMyAlexaFragment:
    BaseFragment<SettingsMyAlexaViewModel, BaseSettingsMyAlexaBinding>() {

    override fun onCreateViewModel(): SettingsMyAlexaViewModel {
        // The device argument is handed to Koin as a parameter, so the view model is built for
        // this specific device.
        val args: SettingsMyAlexaFragmentArgs by navArgs()
        return getViewModel { parametersOf(args.alexaDevice)  }
    }

    override fun getLayoutId(): Int = R.layout.settings_my_alexa_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { event ->
            handleEvent(event)
        })

        // Only LiftGroup and String results are acted on; a result of any other type is ignored.
        getNavigationResult()?.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is LiftGroup -> {
                    updateSelectedElevator(result)
                }
                is String -> {
                    updateSelectedFloor(result)
                }
            }
        })
    }

    /**
     * Handle event
     * @param uiEvent UiEvent
     */
    private fun handleEvent(uiEvent: UiEvent) {
        // Events not listed fall into the empty else branch and are ignored by this screen.
        when (uiEvent) {
            is UiEvent.CloseScreen -> closeScreen()
            is UiEvent.ShowConfirmAlexaRemovalDialog -> showConfirmRemovalDialog()
            is UiEvent.HandleEditToggled -> handleNameEditTextFocus(uiEvent.requireFocus)
            is UiEvent.ShowBannerEntry -> {
                showErrorBanner(uiEvent)
            }
            else -> {}
        }
    }

    /**
     * close screen
     */
    private fun closeScreen() {
        // With inclusive set to false, everything above settingsLocationFragment is popped and
        // that destination stays on top; if the fragment has no activity, nothing happens.
        activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }
            ?.popBackStack(R.id.settingsLocationFragment, false)
    }

    /**
     * handle edited name input when edit button pressed
     * @param requireFocus Boolean
     */
    private fun handleNameEditTextFocus(requireFocus: Boolean) {
        //if requireFocus is true, request focus and show keyboard.
        //otherwise, hide keyboard
        if (requireFocus) {
            requestFocusOfNameEditTextAndShowKeyboard()
        } else {
            // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.settingsMyAlexaDeviceNameEditText.clearFocus()
                KeyboardHelper.hideKeyboard(binding.settingsMyAlexaDeviceNameEditText)
            }
        }
    }

    /**
     * Request focus of name input
     * show keyboard
     */
    private fun requestFocusOfNameEditTextAndShowKeyboard() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.settingsMyAlexaDeviceNameEditText.requestFocus()
            // Moves the cursor after the last character, so typing continues the existing name.
            binding.settingsMyAlexaDeviceNameEditText.setSelection(binding.settingsMyAlexaDeviceNameEditText.length())
            // Gives the focus request 100 ms before the keyboard is shown; the coroutine suspends
            // here rather than blocking the main thread.
            delay(100)
            KeyboardHelper.showKeyboard(binding.settingsMyAlexaDeviceNameEditText)
        }
    }

    /**
     * Show dialog confirm remove device
     */
    private fun showConfirmRemovalDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

        dialogBuilder.setMessage (getString(R.string.settings_my_alexa_remove_text))
            .setPositiveButton(dialogBuilder.context.getString(R.string.remove)) { _, _ ->
                viewModel?.removeAlexaDevice()
            }
        // The listener is empty, so choosing no only dismisses the dialog and the view model is
        // not called.
        dialogBuilder.setNegativeButton(dialogBuilder.context.getString(R.string.no)) { _, _ ->
        }
        dialogBuilder.show()
    }

    private fun showErrorBanner(event: UiEvent.ShowBannerEntry) {
        binding.bannerView.showEntry(event.bannerEntry)
    }

    private fun updateSelectedElevator(newLiftGroup: LiftGroup) {
        viewModel?.updateSelectedElevator(newLiftGroup)
        // Clears the delivered result once the view model has it.
        removeNavigationResult()
    }

    private fun updateSelectedFloor(selectedFloor: String) {
        viewModel?.updateSelectedFloor(selectedFloor)
        // Same clearing step as for the elevator result.
        removeNavigationResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // check if progress is active then block back
                if (viewModel?.progressIsActive?.value == true) {
                    // The press is consumed without closing, so the screen cannot be left while an
                    // operation is in progress.
                    return
                }
                closeScreen()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
