/*
 * Hosts the reset-password screen. It builds its view model through Koin from two fragment
 * arguments, then turns the one-off UiEvents posted on the view model's viewEvent into view
 * changes: hiding the keyboard, setting or clearing the email field error, and showing an error
 * banner. A back press finishes the activity, except while the view model reports progress as
 * visible.
 */
package com.jalveria.ito.login.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.telnolor.base.utilities.helper.KeyboardHelper
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import com.jalveria.ito.login.LayoutIds
import com.jalveria.ito.login.databinding.ResetPasswordFragmentBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ResetPasswordFragment: BaseFragment<ResetPasswordViewModel, ResetPasswordFragmentBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.resetPasswordFragment
    }
    private fun clearEmailError() {
        binding.emailLayout.error = null
    }

    private fun hideKeyboard() {
        activity?.let {
            KeyboardHelper.hideKeyboard(it)
        }
    }

    /**
     * An error already on the field is kept; a new message takes its place only after
     * HideInvalidInputError has cleared the field.
     */
    private fun showEmailError(it: UiEvent.ShowInvalidInputError) {
        val newError = getStringById(it.resId)
        val currentError = binding.emailLayout.error
        if (currentError.isNullOrEmpty()) {
            binding.emailLayout.error = newError
        }
    }

    private fun showTechnicalError(it: UiEvent.ShowTechnicalError) {
        val message = getStringById(it.resId)
        binding.banner.showEntry(BannerEntry.Error(message))
    }



    override fun onCreateViewModel(): ResetPasswordViewModel {
        // The false and empty defaults apply only when the bundle lacks the key. With no arguments
        // bundle at all, the safe call passes null for both parameters.
        return getViewModel { parametersOf(
            arguments?.getBoolean("isResendPasswordEmailSuccessState", false),
            arguments?.getString("email", "")) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While a reset request is in progress, the press is consumed without finishing
                // the activity, so the user cannot leave mid-request.
                if (viewModel?.isProgressVisible()?.value == true) return
                activity?.finish()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        viewModel?.viewEvent?.observe(this) {
            handleEvent(it)
        }
    }

    private fun handleEvent(it: UiEvent) {
        // Any other UiEvent type is ignored by this screen.
        when (it) {
            is UiEvent.HideKeyboard -> {
                hideKeyboard()
            }
            is UiEvent.ShowInvalidInputError -> {
                showEmailError(it)
            }
            is UiEvent.HideInvalidInputError -> {
                clearEmailError()
            }
            is UiEvent.ShowTechnicalError -> {
                showTechnicalError(it)
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
