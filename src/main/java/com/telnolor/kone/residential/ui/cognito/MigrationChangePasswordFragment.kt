package com.telnolor.kone.residential.ui.cognito

import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.MigrationChangePasswordBinding
import com.jalveria.ito.core.CognitoMigrationTextField
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Changes the password of an account that moves from App ID to Cognito: the current password and the
 * new one twice; "later" postpones the migration when it may be postponed.
 */
class MigrationChangePasswordFragment : BaseFragment<MigrationChangePasswordViewModel, MigrationChangePasswordBinding>() {

    private val args: MigrationChangePasswordFragmentArgs by navArgs()

    override fun onCreateViewModel(): MigrationChangePasswordViewModel =
        getViewModel { parametersOf(args.delayAble, args.showForgotButton) }

    override fun getLayoutId(): Int = R.layout.migration_change_password_fragment

    override fun onResume() {
        super.onResume()
        viewModel?.viewEvent?.observe(this) { handleEvent(it) }
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowTechnicalError ->
                binding.errorBanner.showEntry(BannerEntry.Error(getStringById(event.resId)))
            is UiEvent.CognitoMigrationInputValidationError ->
                setFieldError(event.textField, getString(event.errorResource))
            is UiEvent.HideCognitoMigrationInputValidationError -> setFieldError(event.textField, null)
            is UiEvent.ShowForgotPasswordDialog -> showForgotPasswordDialog(event.email)
            else -> {}
        }
    }

    private fun setFieldError(textField: CognitoMigrationTextField, error: String?) {
        when (textField) {
            CognitoMigrationTextField.NEW_PASSWORD_ONE_FIELD -> binding.newPasswordLayout.error = error
            CognitoMigrationTextField.NEW_PASSWORD_TWO_FIELD -> binding.confirmPasswordLayout.error = error
            else -> {}
        }
    }

    private fun showForgotPasswordDialog(email: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.migration_forgot_password_message, email))
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel?.sendResetOldPassword(email) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
