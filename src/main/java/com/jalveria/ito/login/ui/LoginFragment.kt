/*
 * Login screen that turns view-model events into UI: it hides the keyboard, sets or clears
 * per-field input errors, shows a banner for technical errors and opens a confirmation dialog when
 * replacementDialog emits. The back press finishes the activity unless the view model reports that
 * progress is visible. Observers are attached in onResume with the fragment as owner. The dialog
 * is kept in progressDialog so that at most one is open at a time.
 */
package com.jalveria.ito.login.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.base.utilities.ViewModelUiEvent as UiEvent
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.TextInputField
import com.jalveria.ito.core.UiEvent as CoreUiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.login.LayoutIds
import com.jalveria.ito.login.R
import com.jalveria.ito.login.databinding.LoginFragmentBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginFragment : BaseFragment<LoginViewModel, LoginFragmentBinding>() {

    override fun getLayoutId(): Int = LayoutIds.loginFragment

    override fun onCreateViewModel(): LoginViewModel {
        return getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hardwareBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val isProgressVisible = viewModel?.isProgressVisible?.value
                // Back is swallowed while progress is visible; a null or false flag falls through
                // to finishing the activity.
                if (isProgressVisible == true) return
                activity?.finish()
            }
        }

        // Registered with the fragment as lifecycle owner, so the callback only receives back
        // presses while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            hardwareBackCallback
        )
    }

    override fun onDestroy() {
        viewModel?.hideProgress()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.viewEvent?.observe(this, Observer {
            handleEvent(it)
        })

        viewModel?.replacementDialog?.observe(this, Observer {
            showErrorDialog()
        })

        // Dismissing here fires the dismiss listener, which nulls progressDialog so that a later
        // emission can build a fresh dialog.
        viewModel?.hideProgress()
        progressDialog?.dismiss()
    }

    private fun handleEvent(event: UiEvent) {
        // Events of other types are ignored, because this when is used as a statement.
        when (event) {
            is CoreUiEvent.HideKeyboard -> hideKeyboard()
            is CoreUiEvent.ShowInvalidInputError -> showFieldError(event)
            is CoreUiEvent.HideInvalidInputError -> clearFieldError(event)
            is CoreUiEvent.ShowTechnicalError -> showTechnicalError(event)
        }
    }

    private fun clearFieldError(event: CoreUiEvent.HideInvalidInputError) {
        // Fields other than EMAIL and PASSWORD are left untouched.
        when (event.textInputField) {
            TextInputField.EMAIL -> binding.emailLayout.error = null
            TextInputField.PASSWORD -> binding.passwordLayout.error = null
            else -> { /** Do nothing */
            }
        }
    }

    private fun hideKeyboard() {
        val activity = activity
        if (null != activity) {
            KeyboardHelper.hideKeyboard(activity)
        }
    }

    private fun showFieldError(event: CoreUiEvent.ShowInvalidInputError) {
        val message = getStringById(event.resId)
        when (event.textInputField) {
            TextInputField.EMAIL ->
                if (binding.emailLayout.error.isNullOrEmpty()) {
                    binding.emailLayout.error = message
                }
            TextInputField.PASSWORD ->
                if (binding.passwordLayout.error.isNullOrEmpty()) {
                    binding.passwordLayout.error = message
                }
            else -> { /** Do nothing */
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showTechnicalError(event: CoreUiEvent.ShowTechnicalError) {
        val message = getStringById(event.resId)
        val errorEntry = BannerEntry.Error(message)
        binding.banner.showEntry(errorEntry)
    }

    private fun showErrorDialog() {
        // While a dialog is open, further replacementDialog emissions are ignored.
        if (progressDialog != null) {
            return
        }

        // This is null when the fragment has no activity, and then nothing is shown.
        progressDialog = activity?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.replacement_dialog_message)
                .setPositiveButton(R.string.replacement_confirm) { _, _ ->
                    viewModel?.onSmartphoneReplacement()
                }
                .setNegativeButton(R.string.replacement_decline) { _, _ ->
                    viewModel?.clearSession()
                    // Declining clears the session and reports the decline through the same banner
                    // path used for technical errors.
                    showTechnicalError(CoreUiEvent.ShowTechnicalError(R.string.replacement_declined))
                }
                .setTitle(R.string.replacement_dialog_title)
                .setOnDismissListener { progressDialog = null }
                .create()
        }
        progressDialog?.show()
    }

    /**
     * Holds the replacement dialog built in showErrorDialog; the dismiss listener resets it to
     * null.
     */
    private var progressDialog: AlertDialog? = null
}
