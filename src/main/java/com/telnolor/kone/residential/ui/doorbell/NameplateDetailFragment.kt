/*
 * Shows and edits one doorbell nameplate. The fragment passes the nameplate id from its navigation
 * arguments into the view model, then reacts to the view model's detail model and its one-off UI
 * events. Each emitted detail model refills the call recipient list, whose adapter the view model
 * owns, and is also cached in the view model for later comparison. Events drive navigation to the
 * video or audio recipient selection screens, a removal confirmation dialog, a share chooser, an
 * error banner and a shared progress indicator. The progressIsActive flag is set and cleared
 * together with that indicator, and the back-press callback reads it to ignore back presses while
 * progress is shown.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.base.utilities.ViewModelUiEvent as BaseEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.NameplateDetailBinding
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NameplateDetailFragment : BaseFragment<NameplateDetailViewModel, NameplateDetailBinding>() {

    override fun onCreateViewModel(): NameplateDetailViewModel =
        getViewModel()

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.doorbell_nameplate_detail_fragment

    /**
     * Only showProgress sets this and only hideProgress clears it, so it mirrors the last progress
     * event this fragment posted.
     */
    private var progressIsActive = false

    /**
     * Shared progress holder injected by Koin. This fragment only posts show and hide events to
     * its state LiveData and never reads them back.
     */
    private val progressCommunicator: StateHolder by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The id comes from the safe-args bundle and is written into the view model each time the
        // activity is created, including after a configuration change.
        viewModel?.nameplateId?.setValue(navArgs<NameplateDetailFragmentArgs>().value.nameplateId)

        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        viewModel?.nameplateDetailModel?.observe(viewLifecycleOwner, Observer { model ->
            viewModel?.callRecipientsAdapter?.setItems(model)
            // Every emission both replaces the adapter's items and refreshes the cached copy, so
            // the list and the cached model always follow the latest value.
            viewModel?.cacheUiModelToCompare(model)
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's items
        // change.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = viewModel?.callRecipientsAdapter
    }

    private fun handleEvent(event: BaseEvent) {
        // Used as a statement, so any event type not listed here is silently ignored.
        when (event) {
            is UiEvent.CloseScreen -> closeScreen()
            is UiEvent.ShowProgress -> showProgress(event.resId)
            is UiEvent.HideProgress -> hideProgress()
            is UiEvent.HandleEditToggled -> handleNameplateEditTextFocus(event.requireFocus)
            is UiEvent.OpenVideoCallRecipientSelection -> openVideoCallRecipientSelection(event.nameplateDetailModel)
            is UiEvent.OpenAudioCallRecipientSelection -> openAudioCallRecipientSelection(event.nameplateDetailModel)
            is UiEvent.RemoveRecipient -> removeRecipient(event.callRecipient)
            is UiEvent.ShowNameplateRemovalDialog -> showNameplateRemovalDialog()
            is UiEvent.ShowTechnicalError -> showTechnicalError(event)
            is UiEvent.ShareIntercomShortcutNumber -> shareIntercomShortcutNumber()
        }
    }

    private fun handleNameplateEditTextFocus(requireFocus: Boolean) {
        if (requireFocus) {
            requestFocusOfNameplateEditTextAndShowKeyboard()
        } else if (!requireFocus) {
            binding.nameInput.clearFocus()
        }
    }

    private fun openVideoCallRecipientSelection(nameplateDetailModel: NameplateDetailModel) {
        // The controller is null when the fragment has no activity, and then the navigation is
        // skipped without any error.
        val navController = activity?.let {
            Navigation.findNavController(it, R.id.navMainFragment)
        }

        val args = VideoCallRecipientSelectionFragmentArgs.Builder(nameplateDetailModel)
        navController?.navigate(
            R.id.action_nameplateDetail_to_videoCallRecipientSelectionFragment,
            args.build().toBundle()
        )
    }

    private fun openAudioCallRecipientSelection(nameplateDetailModel: NameplateDetailModel) {
        val navController = activity?.let {
            Navigation.findNavController(it, R.id.navMainFragment)
        }

        // Same path as the video selection: the whole detail model travels in the argument bundle
        // of the audio action.
        val args = AudioCallRecipientSelectionFragmentArgs.Builder(nameplateDetailModel)
        navController?.navigate(
            R.id.action_nameplateDetail_to_audioCallRecipientSelectionFragment,
            args.build().toBundle()
        )
    }

    private fun removeRecipient(callRecipient: CallRecipient) {
        viewModel?.removeCallRecipient(callRecipient)
    }

    private fun requestFocusOfNameplateEditTextAndShowKeyboard() {
        // Runs in lifecycleScope, so the delayed keyboard call is cancelled if the fragment is
        // destroyed first. The selection places the cursor after the existing text.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.nameInput.requestFocus()
            binding.nameInput.setSelection(binding.nameInput.length())
            // short pause so the focus change settles before the keyboard opens
            delay(100)
            KeyboardHelper.showKeyboard(binding.nameInput)
        }
    }

    private fun shareIntercomShortcutNumber() {
        val shortcutNumber =
            viewModel?.nameplateDetailModel?.value?.shortcutNumber ?: return

        val sendIntent = Intent(Intent.ACTION_SEND)
        val shareTextFormat =
            getStringById(R.string.nameplate_detail_intercom_shortcut_share_text)
        // The share text and the chooser title are filled from their format strings with the same
        // shortcut number.
        val shareText = String.format(shareTextFormat, shortcutNumber)
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.type = "text/plain"

        val shareTitleFormat =
            getString(R.string.nameplate_detail_intercom_shortcut_share_title)
        val shareTitle = String.format(shareTitleFormat, shortcutNumber)

        startActivity(Intent.createChooser(sendIntent, shareTitle))
    }

    private fun showNameplateRemovalDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

        dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.nameplate_detail_remove_dialog_text))
        dialogBuilder.setPositiveButton(
            dialogBuilder.context.getString(R.string.remove),
            DialogInterface.OnClickListener { _, _ ->
                viewModel?.removeNameplate()
            })
        dialogBuilder.setNegativeButton(
            dialogBuilder.context.getString(R.string.no),
            DialogInterface.OnClickListener { _, _ ->
            })

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // Hiding progress on pause keeps the shared indicator from staying visible after leaving,
        // and it resets the back-press guard.
        hideProgress()
    }

    private fun showProgress(progressText: Int?) {
        progressIsActive = true
        // postValue allows calls from any thread. When several values are posted before the main
        // thread runs, only the last is delivered. A null text id falls back to general_loading.
        progressCommunicator.state.postValue(
            ProgressEvent.ShowProgressEvent(
                progressText ?: R.string.general_loading
            )
        )
    }

    private fun hideProgress() {
        progressIsActive = false
        progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
    }

    private fun showTechnicalError(event: UiEvent.ShowTechnicalError) {
        // An explicit message takes precedence over the resource id.
        val errorMessage = event.message ?: getStringById(event.resId)
        val data = BannerEntry.Error(errorMessage)
        binding.errorBanner.showEntry(data)
    }

    private fun closeScreen() {
        // Any exception from finding the controller or navigating is logged through Timber instead
        // of being thrown.
        try {
            activity?.let {
                val navController = Navigation.findNavController(it, R.id.navMainFragment)
                navController.navigate(R.id.action_nameplateDetail_to_mainFragment)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    override fun onDestroyView() {
        // The adapter belongs to the view model, which outlives this view. Detaching it here
        // releases the RecyclerView before the view is destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and is registered with this fragment as its
        // lifecycle owner, so it only intercepts back presses while the fragment is started. It
        // replaces the default back behaviour with closeScreen, and it swallows back presses
        // entirely while progress is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (progressIsActive)
                    return
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
