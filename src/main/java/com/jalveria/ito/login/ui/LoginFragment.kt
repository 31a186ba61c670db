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
import com.jalveria.ito.login.LoginStrings
import com.jalveria.ito.login.databinding.LoginFragmentBinding

class LoginFragment : BaseFragment<LoginViewModel, LoginFragmentBinding>() {

    override fun getLayoutId(): Int = LayoutIds.loginFragment

    override fun onCreateViewModel(): LoginViewModel {
        return org.koin.androidx.viewmodel.ext.android.c.b(this, LoginViewModel::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hardwareBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val isProgressVisible = viewModel?.isProgressVisible?.value
                if (isProgressVisible == true) return
                activity?.finish()
            }
        }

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

        viewModel?.hideProgress()
        progressDialog?.dismiss()
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is CoreUiEvent.HideKeyboard -> hideKeyboard()
            is CoreUiEvent.ShowInvalidInputError -> showFieldError(event)
            is CoreUiEvent.HideInvalidInputError -> clearFieldError(event)
            is CoreUiEvent.ShowTechnicalError -> showTechnicalError(event)
        }
    }

    private fun clearFieldError(event: CoreUiEvent.HideInvalidInputError) {
        when (event.textInputField) {
            TextInputField.EMAIL -> binding.loginEmailAddressTextInputLayout.error = null
            TextInputField.PASSWORD -> binding.loginPasswordTextInputLayout.error = null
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
                if (binding.loginEmailAddressTextInputLayout.error.isNullOrEmpty()) {
                    binding.loginEmailAddressTextInputLayout.error = message
                }
            TextInputField.PASSWORD ->
                if (binding.loginPasswordTextInputLayout.error.isNullOrEmpty()) {
                    binding.loginPasswordTextInputLayout.error = message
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
        binding.banner.show(errorEntry)
    }

    private fun showErrorDialog() {
        if (progressDialog != null) {
            return
        }

        progressDialog = activity?.let {
            MaterialAlertDialogBuilder(it)
                .h(LoginStrings.replacementDialogMessage)
                .n(LoginStrings.confirmReplacementButton) { _, _ ->
                    viewModel?.onSmartphoneReplacement()
                }
                .D(LoginStrings.declineReplacementButton) { _, _ ->
                    viewModel?.clearSession()
                    showTechnicalError(CoreUiEvent.ShowTechnicalError(LoginStrings.replacementDeclinedError))
                }
                .K(LoginStrings.replacementDialogTitle)
                .setOnDismissListener { progressDialog = null }
                .a()
        }
        progressDialog?.show()
    }

    private var progressDialog: AlertDialog? = null
}
