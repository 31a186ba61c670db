/*
 * Shows the detail view of one call-log photo, handed in through navigation arguments, and lets
 * the user share or delete it. The system back press and the close event both navigate to the main
 * fragment. After the activity is created, the argument is copied into the view model, view events
 * are observed, and the delete button opens a confirmation dialog. Confirming deletes the photo on
 * the IO dispatcher and then closes the screen on the main thread. Sharing wraps the file in a
 * FileProvider content URI and opens a chooser.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.base.utilities.ViewModelUiEvent as Event
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.CallLogDetailBindingBase
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.viewmodel.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

public class CallLogDetailFragment : BaseFragment<CallLogDetailViewModel, CallLogDetailBindingBase>() {
    /**
     * Kept so the delete button can tell whether a removal dialog is already open and avoid
     * stacking a second one.
     */
    private var alertDialog: AlertDialog? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (object : OnBackPressedCallback(true) {
            public override fun handleOnBackPressed() {
                this@CallLogDetailFragment.closeScreen()
            }
        }).also { onBackPressedCallback ->
            requireActivity().onBackPressedDispatcher.addCallback(this@CallLogDetailFragment, onBackPressedCallback)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args: CallLogDetailFragmentArgs by navArgs()
        // The argument must be in the view model before the observers and bindings rely on it.
        viewModel?.callLogPhotoDetailModel?.value = args.callLogPhotoDetailModel
        viewModel?.viewEvent?.observe(viewLifecycleOwner, { event ->
            this.handleEvent(event)
            return@observe
        })
        binding.deleteButton.setOnClickListener({
            // Without a dialog created yet, it counts as not showing.
            val dialogIsShowing = if (alertDialog != null)
                alertDialog?.isShowing!!
            else
                false
            if (dialogIsShowing == false)
                showPhotoRemovalDialog()
        })
    }
    private fun handleEvent(event: Event) {
        // Events other than close and share are ignored here.
        when (event) {
            is UiEvent.ClosePhotoDetailView -> {
                closeScreen()
            }
            is UiEvent.SharePhoto -> {
                sharePhoto(event.file)
            }
        }
    }
    private fun sharePhoto(file: File) {
        // `getUriForFile` throws if the authority matches no declared provider or the file lies
        // outside its configured paths.
        val contentUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        // The grant flags let the app the user picks open the content URI without its own storage
        // access.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.setType("image/*")
        startActivity(Intent.createChooser(shareIntent, getString(R.string.callLogDetailShareScreenshot)))
    }
    private fun showPhotoRemovalDialog() {
        // With no context, `alertDialog` becomes null and nothing is shown.
        this.alertDialog = context?.let({
            MaterialAlertDialogBuilder(it).apply({
                setMessage(getString(R.string.call_log_detail_remove_dialog_text))
                setPositiveButton(context.getString(R.string.delete), { _, _ ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel?.deletePhoto()
                        withContext(Dispatchers.Main) {
                            this@CallLogDetailFragment.closeScreen()
                        }
                    }
                })
                // No action is taken, and the dialog simply dismisses.
                setNegativeButton(context.getString(R.string.no), { _, _ ->
                })
            }).create()
        })
        alertDialog?.show()
    }
     fun closeScreen() {
        // If the fragment is detached, the activity is null and no navigation happens.
        activity?.let { Navigation.findNavController(it, R.id.navMainFragment) }?.navigate(R.id.action_photoDetail_to_mainFragment)
    }
    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.call_log_detail_fragment
    override fun onCreateViewModel(): CallLogDetailViewModel {
        // The view model comes from Koin's container rather than being constructed here.
        return getViewModel<CallLogDetailViewModel>()
    }
}
