/*
 * Shows one bulletin passed in through the navigation arguments, marks it as read and lets the
 * user remove it after confirming in a dialog. In onActivityCreated the bulletin is bound to the
 * layout, and the view model's event stream and progress flag are observed. Events lead to the
 * removal dialog, to navigation back to the main fragment, or to an error banner. The progress
 * flag is copied into a shared StateHolder as show or hide events, and while it is true it also
 * blocks the back button.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.detail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.base.utilities.ViewModelUiEvent as Event
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BulletinDetailBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Bulletin detail fragment
 */
class BulletinDetailFragment : BaseFragment<BulletinDetailViewModel, BulletinDetailBinding>() {

    /**
     * Holds the most recently created removal dialog; it stays null if no context was available
     * when the dialog was requested.
     */
    var removeBulletinDialog: AlertDialog? = null
    /**
     * Injected shared holder; this fragment writes progress events into its state to show or hide
     * a progress indicator.
     */
    private val progressCommunicator: StateHolder by inject()

    override fun onCreateViewModel(): BulletinDetailViewModel = getViewModel()

    override fun getLayoutId(): Int = R.layout.home_bulletin_detail_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args: BulletinDetailFragmentArgs by navArgs()
        binding.setBulletin(args.bulletinUiModel)
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })
        viewModel?.markBulletinAsRead(args.bulletinUiModel.id)
        viewModel?.isProgressVisible?.observe(viewLifecycleOwner, Observer {
            // Comparing with true makes a null flag count as false, so a null value hides the
            // progress indicator.
            if (it == true) {
                progressCommunicator.state.value = ProgressEvent.ShowProgressEvent(R.string.bulletin_removing_progress_text)
            } else {
                progressCommunicator.state.value = ProgressEvent.HideProgressEvent()
            }
        })
        registerBackPressedAction()
    }

    private fun handleEvent(event: Event) {
        // The when has no else branch, so any other event type is ignored.
        when (event) {
            is UiEvent.ShowDeleteBulletinDialog -> {
                showRemoveBulletinDialog(event.bulletinId)
            }
            is UiEvent.CloseScreen -> {
                closeScreen()
            }
            is UiEvent.ShowTechnicalError -> {
                showTechnicalError(event)
            }
        }
    }

    private fun registerBackPressedAction() {
        // Enabled from the start, this callback takes every back press while the view lifecycle is
        // active. It ignores presses during removal and otherwise navigates to the main fragment.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel?.isProgressVisible?.value == true) {
                    return
                }
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun showRemoveBulletinDialog(bulletinId: String) {
        // A detached fragment has no context, so no dialog is built and the show call below does
        // nothing.
        removeBulletinDialog = context?.let { adContext ->
            val builder = MaterialAlertDialogBuilder(adContext)

            builder.setTitle(R.string.home_bulletin_remove_dialog_title_text)
            builder.setMessage(R.string.home_bulletin_remove_dialog_message_text)
            // Only the positive button starts deletion; the negative button just dismisses the
            // dialog.
            builder.setPositiveButton(R.string.remove) { _, _ ->
                viewModel?.deleteBulletin(bulletinId)
            }
            builder.setNegativeButton(R.string.cancel) { _, _ -> }
            builder.create()
        }
        removeBulletinDialog?.show()
    }

    private fun closeScreen() {
        // Navigates with the activity's controller for navMainFragment; nothing happens if the
        // fragment has no activity.
        activity?.let { activity ->
            val navController = activity.findNavController(R.id.navMainFragment)
            navController.navigate(R.id.action_bulletinDetailFragment_to_mainFragment)
        }
    }

    private fun showTechnicalError(error: UiEvent.ShowTechnicalError) {
        // The message text is looked up from the event's resource id.
        val bannerEntry = BannerEntry.Error(message = getStringById(error.resId))
        binding.banner.showEntry(bannerEntry)
    }
}
