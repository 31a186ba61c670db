/*
 * Lets the user pick or edit the audio call recipient for a nameplate, then hands the result back
 * by writing it onto the nameplate model received as a navigation argument. On start it copies any
 * existing recipient into the view model and switches to edit mode. After that it reacts to view
 * model events by showing errors, confirming removal or navigating back. Leaving, whether by back
 * or after adding, always navigates explicitly to the nameplate detail screen rather than popping
 * the stack.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.base.utilities.ViewModelUiEvent as ViewEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.AudioCallRecipientSelectionBinding
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.doorbell.model.AudioCallRecipient
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AudioCallRecipientSelectionFragment : BaseFragment<AudioCallRecipientSelectionViewModel, AudioCallRecipientSelectionBinding>() {

    private val args by navArgs<AudioCallRecipientSelectionFragmentArgs>()

    override fun onCreateViewModel(): AudioCallRecipientSelectionViewModel = getViewModel()

    override fun getLayoutId(): Int = R.layout.doorbell_audio_call_recipient_selection_fragment

    // region LifeCycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An existing recipient means editing. Because the audioCallRecipient observer is
        // registered afterwards, it still receives this value once active and fills in a missing
        // country code.
        args.nameplateDetailModel.audioCallRecipient?.let {
            viewModel?.apply {
                audioCallRecipient.value = it
                isEditMode.value = true
            }
            setSelectedCallType(it)
        }

        viewModel?.viewEvent?.observe(viewLifecycleOwner) {
            handleEvent(it)
        }

        viewModel?.audioCallRecipient?.observe(viewLifecycleOwner) {
            setUpDefaultCountryCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // Back does not pop the stack; it runs the same explicit navigation to the nameplate
            // detail screen as a finished edit.
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles the event received from the view model
     * @param event: the event to handle
     */
    private fun handleEvent(event: ViewEvent) {
        when (event) {
            is UiEvent.AudioCallRecipientAdded -> audioCallRecipientAdded(event.audioCallRecipient)
            is UiEvent.CloseScreen -> closeScreen()
            is UiEvent.ShowTechnicalError -> showTechnicalError(event)
            is UiEvent.ShowAudioCallRecipientRemovalDialog -> showRemovalDialog()
        }
    }

    /**
     * Displays a technical error message to the user in the banner
     */
    private fun showTechnicalError(event: UiEvent.ShowTechnicalError) {
        val entry = BannerEntry.Error(getStringById(event.resId))
        binding.bannerView.showEntry(entry)
    }

    /**
     * Hides the keyboard, sets the [AudioCallRecipient] to the [NameplateDetailModel] and then navigates back to it
     */
    private fun audioCallRecipientAdded(audioCallRecipient: AudioCallRecipient?) {
        KeyboardHelper.hideKeyboard(binding.audioCallRecipientSelectionDisplayedNameEditText)
        // Writes the chosen recipient, possibly null, onto the nameplate model from the arguments
        // before leaving.
        args.nameplateDetailModel.audioCallRecipient = audioCallRecipient
        closeScreen()
    }

    private fun closeScreen() {
        activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }
            ?.navigate(R.id.action_audioCallRecipientSelectionFragment_to_nameplateDetailFragment)
    }

    private fun setSelectedCallType(audioCallRecipient: AudioCallRecipient) {
        // Unknown type strings fall back to the always option. For example, type FALLBACK checks
        // the video-not-available button, while an empty type checks always.
        val buttonId = when (audioCallRecipient.type) {
            "ALWAYS" ->  R.id.audioCallRecipientSelection_always_radioButton
            "FALLBACK" ->  R.id.audioCallRecipientSelection_videoNotAvailable_radioButton
            else -> R.id.audioCallRecipientSelection_always_radioButton
        }
        binding.audioOptionsGroup.check(buttonId)
    }

    private fun setUpDefaultCountryCode() {
        val value = viewModel?.audioCallRecipient?.value?.phoneNumber
        // Only an empty country code is filled, with the picker's current selection such as +49,
        // so a stored code is never overwritten. The phone number object is changed in place.
        if (value != null && value.countryCode.isEmpty()) {
            value.countryCode = binding.countryCodePicker.selectedCountryCodeWithPlus
        }
    }

    private fun showRemovalDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(context.getString(R.string.audio_call_remove_alert_text))
            // Removal runs only on the positive button; the negative button just dismisses the
            // dialog.
            setPositiveButton(context.getString(R.string.remove)) { _, _ ->
                viewModel?.removeAudioCallRecipient()
            }
            setNegativeButton(context.getString(R.string.no)) { _, _ -> }
        }.create().show()
    }
}
