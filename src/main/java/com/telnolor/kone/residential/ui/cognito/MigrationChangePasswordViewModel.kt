/*
 * Runs a screen where the account stored in EmailStorage is migrated by entering the old password
 * and a new password twice. The check methods set two private flags and then recompute
 * sendButtonEnabled. onPasswordReset trims the fields, migrates on the IO dispatcher and signs in
 * with the new password. It then routes on the resulting account status; on failure the exception
 * type decides between an error message and marking the app logged out with a stored reason.
 * Progress show and hide events go through the shared StateHolder, and separate entry points
 * handle an old-password reset and postponing migration.
 */
package com.telnolor.kone.residential.ui.cognito

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.CognitoMigrationTextField
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.interactors.enums.AccountStatusModel
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.network.exception.AwsCognitoException
import com.jalveria.ito.core.network.exception.MigrationNoResiFlowUserException
import com.jalveria.ito.core.network.exception.MigrationPasswordException
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.data.EmailStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.core.Logger

/**
 * delayAble decides whether the delay button postpones migration or marks the app logged out.
 */
class MigrationChangePasswordViewModel(
    private val migrationInteractor: MigrationInteractor,
    private val loginMediator: LoginDataSource,
    private val progressCommunicator: StateHolder,
    private val appStateInteractor: AppStateInteractor,
    private val logoutReasonStorage: LogoutReasonStorage,
    private val emailStorage: EmailStorage,
    val delayAble: Boolean,
    val showForgotButton: Boolean
) : BaseViewModel() {


    val oldPassword: MutableLiveData<String> = MutableLiveData("")
    val newPasswordFirstInput: MutableLiveData<String> = MutableLiveData("")
    val newPasswordSecondInput: MutableLiveData<String> = MutableLiveData("")

    val sendButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Only the two check methods change these flags, and both start false, so sending stays
     * disabled until both checks have passed.
     */
    private var newPasswordFirstValid: Boolean = false
    private var newPasswordSecondValid: Boolean = false

    fun onPasswordReset() {
        trimInputFields()
        showProgress()

        // Progress is posted with postValue because this coroutine runs on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newPassword = newPasswordFirstInput.value
                if (newPassword != null) {
                    val email = emailStorage.getEmail()
                    val oldPassword = oldPassword.value
                    if (oldPassword != null) {
                        migrationInteractor.migrateAccount(email, oldPassword, newPassword)

                        // if successful, attempt login
                        loginMediator.clearErrors()
                        // The password just set by migrateAccount is used to sign in, and
                        // getAccountStatus then reports the outcome of that sign-in.
                        loginMediator.signIn(email, newPassword)
                        val result = loginMediator.getAccountStatus()

                        hideProgress()

                        // ACTIVATION_REQUIRED and UNREGISTERED_SMARTPHONE_ID query status before
                        // logging out. UNKNOWN_USER and NO_PERMISSION only show a generic error
                        // and do not log out. Every other status logs out directly.
                        when (result) {
                            AccountStatusModel.ACTIVATION_REQUIRED -> onActivationRequired()
                            AccountStatusModel.UNREGISTERED_SMARTPHONE_ID -> onUnregisteredSmartphoneId()
                            AccountStatusModel.UNKNOWN_USER -> onUnsupportedStatus()
                            AccountStatusModel.NO_PERMISSION -> onUnsupportedStatus()
                            else -> loginMediator.logout()
                        }
                    }
                }
            } catch (exc: Exception) {
                Logger.error(exc)
                hideProgress()
                // Progress is hidden before dispatch so that an error dialog or logout never
                // appears under a spinner.
                handleMigrateUserException(exc)
            }
        }
    }

    fun hideProgress() {
        progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
    }

    fun showProgress() {
        progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent())
    }

    private fun onUnsupportedStatus() {
        viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.general_unknownError_errorMessage))
    }

    /**
     * The branches are checked in order and the first matching type wins; anything unrecognised is
     * mapped to a message by ErrorMessageMapper.
     */
    private fun handleMigrateUserException(exception: Exception) {
        when (exception) {
            is MigrationPasswordException -> {
                onMigrationPasswordException(exception)
            }
            is MigrationNoResiFlowUserException -> {
                onNoResiUserFound()
            }
            is AwsCognitoException -> {
                onAwsCognitoException(exception)
            }
            else -> {
                determineAndShowError(exception)
            }
        }
    }

    /**
     * No message is shown for this case: the reason is stored first and the app is then marked
     * logged out.
     */
    private fun onAwsCognitoException(exception: AwsCognitoException) {
        logoutReasonStorage.setLogoutReason(LogoutReason.COGNITO_SDK_FAILURE)
        appStateInteractor.markLoggedOut()
    }

    /**
     * The mapping is by substring. A message containing OLD_PASSWORD_IS_INVALID gives the
     * old-password error, one containing INVALID_PASSWORD gives the policy error, and a null or
     * other message keeps the generic error.
     */
    private fun onMigrationPasswordException(exception: Exception) {
        var errorMessageId = R.string.general_unknownError_errorMessage
        exception.message?.let {
            errorMessageId = when {
                it.contains("OLD_PASSWORD_IS_INVALID") -> R.string.migration_old_password_invalid_error
                it.contains("INVALID_PASSWORD") -> R.string.migration_password_policy_not_matched_error
                else -> R.string.general_unknownError_errorMessage
            }
        }
        // The caller runs on IO, so the setValue call is moved to the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            viewEvent.setValue(UiEvent.ShowTechnicalError(errorMessageId))
        }
    }

    /**
     * The user has no account for this flow, so UNKNOWN_USER is stored as the reason and the app
     * is marked logged out.
     */
    private fun onNoResiUserFound() {
        logoutReasonStorage.setLogoutReason(LogoutReason.UNKNOWN_USER)
        appStateInteractor.markLoggedOut()
    }

    private fun determineAndShowError(exception: Exception) {
        viewModelScope.launch(Dispatchers.Main) {
            viewEvent.setValue(UiEvent.ShowTechnicalError(ErrorMessageMapper.toErrorMessageRes(exception)))
        }
    }

    /**
     * The raw values are compared with !=, so two empty strings count as a match. For example,
     * "abc" against "abd" flags the second field and clears newPasswordSecondValid.
     */
    fun checkIfNewPasswordMatches() {
        if (newPasswordFirstInput.value != newPasswordSecondInput.value) {
            newPasswordSecondValid = false
            viewEvent.setValue(
                UiEvent.CognitoMigrationInputValidationError(
                    CognitoMigrationTextField.NEW_PASSWORD_TWO_FIELD,
                    R.string.migration_passwords_are_different
                )
            )
        } else {
            newPasswordSecondValid = true
            viewEvent.setValue(
                UiEvent.HideCognitoMigrationInputValidationError(
                    CognitoMigrationTextField.NEW_PASSWORD_TWO_FIELD
                )
            )
        }
        enableNextButtonIfAllInputsAreValid()
    }

    fun checkIfNewPasswordIsValid() {
        // A null input is treated as empty before the policy check.
        val newPassword = newPasswordFirstInput.value ?: ""
        if (!InputValidator.isPasswordValid(newPassword)) {
            newPasswordFirstValid = false
            viewEvent.setValue(
                UiEvent.CognitoMigrationInputValidationError(
                    CognitoMigrationTextField.NEW_PASSWORD_ONE_FIELD,
                    R.string.migration_password_policy_not_matched_error
                )
            )
        } else {
            newPasswordFirstValid = true
            viewEvent.setValue(
                UiEvent.HideCognitoMigrationInputValidationError(
                    CognitoMigrationTextField.NEW_PASSWORD_ONE_FIELD
                )
            )
        }
        // Editing the first password re-checks the match only once the second field has text, so
        // an untouched second field is not flagged early.
        if (!newPasswordSecondInput.value.isNullOrBlank()) {
            checkIfNewPasswordMatches()
        }
        enableNextButtonIfAllInputsAreValid()
    }

    fun enableNextButtonIfAllInputsAreValid() {
        // The old password only has to be non-empty. Editing it does not update the button unless
        // this method is called again.
        sendButtonEnabled.setValue(oldPassword.value.isNullOrEmpty().not() && newPasswordFirstValid && newPasswordSecondValid)
    }

    internal suspend fun onActivationRequired() {
        loginMediator.fetchActivationStatus()
        loginMediator.logout()
    }

    /**
     * Activation status and account status are read in this order before the logout.
     */
    internal suspend fun onUnregisteredSmartphoneId() {
        loginMediator.getActivationStatus()
        loginMediator.getAccountStatus()
        loginMediator.logout()
    }

    /**
     * This runs on the calling thread before the IO coroutine starts, so the coroutine reads the
     * trimmed values. Because it uses setValue, onPasswordReset must be called on the main thread.
     */
    private fun trimInputFields() {
        oldPassword.setValue(oldPassword.value?.trim())
        newPasswordFirstInput.setValue(newPasswordFirstInput.value?.trim())
        newPasswordSecondInput.setValue(newPasswordSecondInput.value?.trim())
    }

    fun onForgotOldPasswordButtonPressed() {
        val email = emailStorage.getEmail()
        // The stored email is passed along so the dialog can prefill it.
        viewEvent.setValue(UiEvent.ShowForgotPasswordDialog(email))
    }

    /**
     * On success the app is marked logged out and then EmailPending(true, email) is posted. On
     * failure the error is only logged and progress hidden, with no message shown.
     */
    fun sendResetOldPassword(email: String) {
        showProgress()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                migrationInteractor.resetPassword(email)
                hideProgress()
                appStateInteractor.markLoggedOut()
                appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.EmailPending(true, email))
            } catch (exc: Exception) {
                Logger.error(exc)
                hideProgress()
            }
        }
    }

    fun onDelayButtonPressed() {
        if (delayAble) {
            dozeMigrationAndClose()
        } else {
            appStateInteractor.markLoggedOut()
        }
    }

    private fun dozeMigrationAndClose() {
        viewModelScope.launch(Dispatchers.IO) {
            // Migration is postponed through the interactor, and then the app state is computed
            // again so the app moves on from this screen.
            migrationInteractor.dozeMigration(1800000)
            appStateInteractor.determineAppState()
        }
    }
}
