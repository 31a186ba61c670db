/*
 * Shows a user's key tags in a list, adds tags by launching a scanner activity and removes them
 * after a confirmation dialog. The view model is built from usersUiModel, and the fragment
 * observes its events and LiveData once the activity is created. Scan results come back through
 * onActivityResult and are handed to activateKeyTag. Loading state is pushed to a shared
 * StateHolder and copied into blockBackNavigation, so the hosting flow can lock navigation while
 * work is running.
 */
package com.telnolor.kone.residential.ui.users.keytag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.BaseKeyTagSectionBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerActivity
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class KeyTagSectionFragment :
    BaseFragment<KeyTagSectionViewModel, BaseKeyTagSectionBinding>() {
    private val progressCommunicator: StateHolder by inject()

    /**
     * Kept so handleEvent can tell whether a removal dialog is already on screen and avoid opening
     * a second one.
     */
    private var alertDialog: AlertDialog? = null

    var usersUiModel: UsersUiModel? = null

    override fun getLayoutId(): Int = R.layout.users_keytag_section_fragment
    /**
     * Koin builds the view model with usersUiModel as its parameter, so the view model gets
     * whatever the field holds when this runs, which may be null.
     */
    override fun onCreateViewModel(): KeyTagSectionViewModel = getViewModel {
        parametersOf(usersUiModel)
    }
    /**
     * Starts as a LiveData holding false, but newInstance replaces it with the caller's value; if
     * that is null, loading changes are not forwarded anywhere.
     */
    var blockBackNavigation: MutableLiveData<Boolean>? = MutableLiveData(false)

    companion object {
        /**
         * Creates a new instance of KeyTagSectionFragment.
         * @param usersData The fully populated UsersUiModel that this UI will operate upon
         * @param blockNavigation This fragment needs to sometimes lock the navigation options of the Manage Users flow. This
         * LiveData will be updated for that purpose.
         */
        fun newInstance(
            usersData: UsersUiModel,
            blockNavigation: MutableLiveData<Boolean>? = null
        ): KeyTagSectionFragment =
            KeyTagSectionFragment().apply {
                this.usersUiModel = usersData
                // Assigned even when the argument is null, which discards the default LiveData.
                this.blockBackNavigation = blockNavigation
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer { event ->
            handleEvent(event)
        })

        viewModel?.navigateToScanKeyTag?.observe(viewLifecycleOwner, Observer {
            showKeyScanner()
        })

        // true shows the loading indicator, while false or null hides it; the same value goes to
        // blockBackNavigation, so navigation is locked only while loading.
        viewModel?.shouldShowProgressBar?.observe(viewLifecycleOwner, Observer { show ->
            when (show) {
                true -> progressCommunicator.state.value =
                    ProgressEvent.ShowProgressEvent(R.string.general_loading, false)
                else -> progressCommunicator.state.value = ProgressEvent.HideProgressEvent()
            }
            blockBackNavigation?.value = show
        })

        // Each emission refills the adapter and attaches a fresh LinearLayoutManager and the
        // adapter. Without an adapter the list is left alone, but visibility is still recalculated
        // afterwards.
        viewModel?.uiModel?.observe(viewLifecycleOwner, Observer { uiModel ->
            viewModel?.keyTagAdapter?.let { adapter ->
                uiModel?.keyTagItems?.let {
                    adapter.setItems(it)
                }
                binding.keyTagsRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }
            }

            viewModel?.determineElementVisibility()
        })

        // The switch passes its new checked state, unlike the no-argument call made after each
        // model update.
        binding.keyTagSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.determineElementVisibility(isChecked)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 38248 matches the request code used in showKeyScanner; cancelled scans and other
        // requests are ignored.
        if (requestCode == 38248 && resultCode == Activity.RESULT_OK) {
            onResultOk(data)
        }
    }

    /**
     * Uses the general-user message unless the model is present and isMe is true. A null model
     * keeps the general-user text.
     */
    private fun determineRemovalDialogMessage(): String {
        var message = getString(R.string.key_tag_removal_dialog_message_user_case)
        usersUiModel?.let {
            if (usersUiModel?.isMe == true) {
                message = getString(R.string.key_tag_removal_dialog_message_me_case)
            }
        }
        return message
    }

    private fun handleEvent(event: UiEvent) {
        if (event is UiEvent.ShowKeyTagRemovalDialog) {
            // Opens a dialog only if none was created yet or the previous one is no longer
            // showing.
            if (alertDialog == null || alertDialog?.isShowing == false) {
                showPhotoRemovalDialog()
            }
        }
    }

    private fun onResultOk(data: Intent?) {
        val keyTagName = data?.getStringExtra("KEY_TAG_NAME_EXTRA")
        val keyTagSerialNumber = data?.getStringExtra("KEY_TAG_SERIAL_NUMBER_EXTRA")
        // Both extras are required; if either is missing, no tag is activated.
        if (keyTagName != null && keyTagSerialNumber != null) {
            viewModel?.activateKeyTag(
                UsersUiModel.KeyTagItemUiModel(
                    keyTagName,
                    keyTagSerialNumber
                )
            )
        }
    }

    private fun showKeyScanner() {
        val intent = Intent(context, KeyTagScannerActivity::class.java)
        startActivityForResult(intent, 38248)
    }

    private fun showPhotoRemovalDialog() {
        // Without a context, alertDialog becomes null and nothing is shown.
        alertDialog = context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(getString(R.string.key_tag_removal_dialog_title))
                setMessage(determineRemovalDialogMessage())
                setPositiveButton(context.getString(R.string.remove)) { _, _ ->
                    viewModel?.removeKeyTag()
                }
                // The negative button does nothing beyond closing the dialog, so the tag is kept.
                setNegativeButton(context.getString(R.string.no)) { _, _ -> }
            }.create()
        }

        val dialog = alertDialog
        dialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
