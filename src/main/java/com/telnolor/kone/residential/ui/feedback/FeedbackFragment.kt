/*
 * Connects the feedback view model's LiveData streams to on-screen actions such as dialogs,
 * snackbars, clipboard copies and closing the activity. onActivityCreated registers every observer
 * against viewLifecycleOwner, so they stop when the view is destroyed. Events from the view model
 * reach the private handlers here, and dialog choices go back to the view model through its
 * methods or a callback. Message and network-error dialogs close the activity when OK is pressed.
 */
package com.telnolor.kone.residential.ui.feedback

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.FeedbackBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.UiEvent.ShowMessageDialog
import com.jalveria.ito.core.UiEvent.ShowSnackbar
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackFragment : BaseFragment<FeedbackViewModel, FeedbackBinding>() {

    override fun onCreateViewModel(): FeedbackViewModel {
        return getViewModel(FeedbackViewModel::class, null, null)
    }

    override fun getLayoutId() = R.layout.feedback_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Values are not handled here
        viewModel?.feedbackFormDefinition?.observe(viewLifecycleOwner, Observer {
        })

        // The emitted value is ignored; each change only asks the view model to recompute its
        // state.
        viewModel?.userAndDeviceData?.observe(viewLifecycleOwner, Observer {
            viewModel?.determineViewModelState()
        })

        // If viewModel is null at this point, none of these observers are registered.
        viewModel?.viewEvent?.observe(viewLifecycleOwner, Observer(::handleViewEvent))
        viewModel?.navigateToHome?.observe(viewLifecycleOwner, Observer { navigateToHome() })
        viewModel?.onNetworkError?.observe(viewLifecycleOwner, Observer(::showNetworkError))
        viewModel?.copyToClipboard?.observe(viewLifecycleOwner, Observer(::copyToClickboard))
        viewModel?.openDialogForCopyingUserConfigurations?.observe(viewLifecycleOwner, Observer(::showCopyingDialog))
        viewModel?.showSelectDialog?.observe(viewLifecycleOwner,  Observer(::showSelectionDialog))
    }

    /**
     * Passes the event's fields to the generic showSelectDialog, with E fixed to
     * FeedbackUiModel.Selection.
     */
    private fun showSelectionDialog(data: FeedbackEvent.ShowSelectionDialog<FeedbackUiModel.Selection>) {
       showSelectDialog(data.title, data.options, data.parent, data.callback)
    }

    override fun onDestroyView() {
       super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // Set on every resume, so the title is restored when returning to this screen;
            // uppercase() here uses locale-invariant rules.
            it.title = getString(R.string.fragment_user_feedback_title).uppercase()
        }
    }

    /**
     * OK hands the text to the view model, while the second button copies it locally without
     * involving the view model.
     */
    private fun showCopyingDialog(userData: String) {
        activity?.let {
            androidx.appcompat.app.AlertDialog.Builder(it).apply {
                setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel?.onCopyUserDataClicked(userData)
                }
                setNegativeButton(getString(R.string.feedback_dialogButtonCopyToClipboard)) { _, _ ->
                    copyToClickboard(userData)
                }
                setMessage(userData)
                show()
            }
        }
    }

    /**
     * Only snackbar and message-dialog events have an effect; any other UiEvent is dropped.
     */
    private fun handleViewEvent(event: UiEvent) {
        when (event) {
            is ShowSnackbar -> showSnackbar(event)
            is ShowMessageDialog -> showMessageDialog(event)
            else -> {}
        }
    }

    private fun showMessageDialog(event: ShowMessageDialog) {
        // Explicit message text wins over the resource id, and OK on this dialog closes the
        // screen.
        showAlertDialog(event.message ?: getStringById(event.resId))
    }

    private fun showSnackbar(event: ShowSnackbar) {
        val message = event.message ?: getStringById(event.resId)
        // Once the view is gone, no snackbar is shown.
        view?.let {
            Snackbar.make(it,
                    message,
                    Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    private fun navigateToHome() {
        closeScreen()
    }

    private fun showNetworkError(message: String?) {
        // A null message still shows an empty dialog whose OK closes the screen.
        showAlertDialog(message ?: "")
    }

    private fun copyToClickboard(userData: String?) {
        // A null text does nothing; otherwise the clip replaces the current primary clip.
        userData?.let {
            val clipboard: ClipboardManager = activity?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copied text", userData)
            clipboard.setPrimaryClip(clip)
        }
    }

    private fun showAlertDialog(message: String?) {
        // Not cancelable, so OK, which finishes the activity, is the only way to dismiss it.
        val builder = AlertDialog.Builder(context).apply {
            setMessage(message)
            setCancelable(false)

            setPositiveButton(getString(R.string.all_alertDialogPositiveOk)) { _: DialogInterface, _: Int ->
                closeScreen()
            }
        }

        builder.show()
    }

    private fun closeScreen() {
        activity?.finish()
        // Called after finish so the slide animations replace the default exit transition.
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * A tapped item passes its index and the unchanged parent to the callback, then dismisses the
     * dialog. Cancel dismisses without calling back, and back or outside taps are ignored.
     */
    fun <E> showSelectDialog(title: String, items: List<String>, parent: E, callback: (Int, E) -> Unit) {
       activity?.let {
           androidx.appcompat.app.AlertDialog.Builder(it).apply {
               setItems(items.toTypedArray()) { dialog, position ->
                   callback(position, parent)
                   dialog.dismiss()
               }
               setPositiveButton(android.R.string.cancel) { dialog, _ ->
                   dialog.dismiss()
               }
               setTitle(title)
               setCancelable(false)
           }.create().show()
       }
    }
}
