/*
 * Backs the reset-password screen. It holds the email, its validity, the resend-success flag and a
 * progress flag as LiveData for the view, checks the address, and on continue sends a reset
 * request on the IO context. Each outcome either sets the resend-success flag or becomes a UiEvent
 * on viewEvent, which the fragment turns into keyboard, field-error and banner changes. Progress
 * goes through the shared StateHolder and is mirrored in progressVisible, which the fragment's
 * back handler reads.
 */
package com.jalveria.ito.login.ui

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.session.SessionInteractor
import com.telnolor.base.utilities.extensions.launchIdling
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.analytics.AuthEventReporter
import com.jalveria.ito.core.TextInputField
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.interactors.LoginInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.LoginRoute
import com.jalveria.ito.login.R
import java.util.Locale

class ResetPasswordViewModel(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val sessionInteractor: SessionInteractor,
    private val appStateInteractor: AppStateInteractor,
    private val connectivityHelper: ConnectivityHelper,
    private val loginInteractor: LoginInteractor,
    private val loginMediator: LoginDataSource,
    private val eventTrackerMediator: AuthEventReporter,
    private val progressCommunicator: StateHolder,
    isResendPasswordEmailSuccessState: Boolean,
    email: String
) : BaseViewModel() {

    private val emailAddress = MutableLiveData(email)
    private val emailValid = MutableLiveData(false)
    private val resendSuccessState = MutableLiveData(isResendPasswordEmailSuccessState)
    private val progressVisible = MutableLiveData(false)

    init {
        // Replaces the email passed in with the session's user name when there is one. postValue
        // lands later on the main thread, so the argument value is visible first.
        viewModelScope.launchIdling(coroutineContextProvider.ioContext) {
            sessionInteractor.getUserData()?.userName?.run {
                emailAddress.postValue(this)
            }
        }
    }

    private fun trimEmail() {
        emailAddress.value = emailAddress.value?.trim(' ')
    }

    /**
     * Empty input hides any error and leaves emailValid unchanged. Otherwise an address the
     * validator accepts sets true and hides the error, and one it rejects sets false and shows
     * invalid_email. The direct value writes need the main thread.
     */
    fun validateEmail() {
        val address = emailAddress.value.orEmpty()
        if (address.isNotEmpty()) {
            if (InputValidator.isValidEmail(address)) {
                emailValid.value = true
                viewEvent.postValue(UiEvent.HideInvalidInputError(TextInputField.EMAIL))
            } else {
                emailValid.value = false
                viewEvent.postValue(
                    UiEvent.ShowInvalidInputError(TextInputField.EMAIL, R.string.invalid_email))
            }
        }
        if (address.isEmpty())
            viewEvent.postValue(UiEvent.HideInvalidInputError(TextInputField.EMAIL))
    }

    fun getEmailAddress(): MutableLiveData<String> {
        return emailAddress
    }

    fun getEmailValid(): MutableLiveData<Boolean> {
        return emailValid
    }

    fun getResendSuccessState(): MutableLiveData<Boolean> {
        return resendSuccessState
    }

    /**
     * Both updates use postValue, so this can be called from the IO coroutine in
     * onContinueClicked.
     */
    fun hideProgress() {
        progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
        progressVisible.postValue(false)
    }

    fun resetAppState() {
        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.NotLoggedIn)
    }

    fun isProgressVisible(): MutableLiveData<Boolean> {
        return progressVisible
    }

    fun onContinueClicked() {
        // Posted before the connectivity check, so the keyboard hides even when no request is
        // sent.
        viewEvent.postValue(UiEvent.HideKeyboard())

        if (!connectivityHelper.isConnected()) {
            viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.no_connection))
            return
        }

        // Trimmed on the calling thread before the coroutine starts, so the request reads the
        // trimmed address.
        trimEmail()
        viewModelScope.launchIdling(coroutineContextProvider.ioContext) {
            showProgress(R.string.reset_password_progress)

            try {
                val address = emailAddress.value ?: return@launchIdling
                // Sends the device's language code, such as "en", with the request.
                val defaultLanguage = Locale.getDefault().language
                val loginResponse = loginInteractor.resetPassword(address, defaultLanguage)
                // Hidden before the branch, so neither response path needs its own progress
                // handling.
                hideProgress()

                // Responses other than ACCEPTED and EMAIL_ADDRESS_NOT_FOUND post no event and
                // leave the screen unchanged, with progress already hidden.
                when (loginResponse) {
                    LoginInteractor.AppIdResetPasswordResponse.ACCEPTED -> {
                        eventTrackerMediator.reportSignedOut()
                        onResendSuccess()
                    }
                    LoginInteractor.AppIdResetPasswordResponse.EMAIL_ADDRESS_NOT_FOUND -> {
                        eventTrackerMediator.reportPasswordResetRequested()
                        viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.reset_password_email_not_found))
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                eventTrackerMediator.reportResetPasswordFailure(e)
                val error = loginMediator.mapError(e)

                // ErrorRoute, DismissedRoute and any unlisted route all show error_dismissed.
                @StringRes
                val errorMessage = when (error) {
                    LoginRoute.InitialRoute -> R.string.error_initial
                    LoginRoute.SubmittingRoute -> R.string.error_submitting
                    LoginRoute.DismissedRoute -> R.string.error_dismissed
                    LoginRoute.ErrorRoute -> R.string.error_dismissed
                    LoginRoute.ExitRoute -> R.string.error_exit
                    LoginRoute.FailureRoute -> R.string.error_failure
                    LoginRoute.SuccessRoute -> R.string.error_success
                    else -> R.string.error_dismissed
                }
                // Needed here because resetPassword can throw before the hideProgress call in the
                // try block runs.
                hideProgress()
                viewEvent.postValue(UiEvent.ShowTechnicalError(errorMessage))
            }
        }
    }

    fun onResendSuccess() {
        resendSuccessState.postValue(true)
    }

    fun showProgress(textResource: Int) {
        progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent(textResource))
        // postValue applies the flag later on the main thread, so a back press just after
        // showProgress may still see false.
        progressVisible.postValue(true)
    }

}
