/*
 * Drives a login screen. Email and password input are held as LiveData and checked locally.
 * Sign-in runs in a coroutine on the IO context: it signs in through LoginDataSource, reads the
 * account status and branches on it to register, activate, log out or show an error. Progress is
 * mirrored in both the shared StateHolder and isProgressVisible. Failures are mapped to a
 * LoginRoute, then to a string resource, and posted as a technical-error event after the session
 * is cleared. Methods called from those coroutines use postValue, while the validators and
 * trimEmail set values directly, so they must run on the main thread.
 */
package com.jalveria.ito.login.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.session.SessionInteractor
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.base.utilities.extensions.launchIdling
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.analytics.AuthEventReporter
import com.jalveria.ito.core.TextInputField
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.inputvalidation.InputValidator
import com.jalveria.ito.core.interactors.enums.AccountStatusModel
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.LoginRoute
import com.jalveria.ito.login.R
import com.jalveria.ito.login.data.EmailStorage
import logging.core.Logger
import org.koin.core.KoinComponent

/**
 * logoutReasonStorage is a plain constructor parameter, not a property, so the class body cannot
 * reach it.
 */
class LoginViewModel(
    private val sessionInteractor: SessionInteractor,
    private val connectivityHelper: ConnectivityHelper,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val loginMediator: LoginDataSource,
    private val appStateInteractor: AppStateInteractor,
    private val eventTrackerMediator: AuthEventReporter,
    private val sessionStorage: SessionStorage,
    private val emailStorage: EmailStorage,
    private val progressCommunicator: StateHolder,
    logoutReasonStorage: LogoutReasonStorage
) : BaseViewModel(), KoinComponent {

    val emailAddress = MutableLiveData<String>("")
    val password = MutableLiveData<String>("")
    val emailValid = MutableLiveData<Boolean>(false)
    val passwordValid = MutableLiveData<Boolean>(false)
    val isProgressVisible = MutableLiveData<Boolean>(false)
    /**
     * Toggled by toggleReplacementDialog when the account status reports an unregistered
     * smartphone ID; a SingleLiveEvent delivers each change once.
     */
    val replacementDialog = SingleLiveEvent<Boolean>()

    init {

        viewModelScope.launchIdling(coroutineContextProvider.ioContext) {

            // Both posts target the same LiveData, so the stored email posted next is the value
            // that finally remains.
            sessionInteractor.getUserData()?.userName?.let { emailAddress.postValue(it) }
            emailAddress.postValue(emailStorage.getEmail())
        }
    }

    /**
     * Any exception from activation or reporting is logged and reported, and progress is hidden,
     * but no error event is posted. onSmartphoneReplaced handles its own failures, so they never
     * reach this catch.
     */
    fun onSmartphoneReplacement() {

        viewModelScope.launchIdling(coroutineContextProvider.ioContext) {
            try {

                showProgress(R.string.registering_device)

                loginMediator.getActivationStatus()

                eventTrackerMediator.reportDeviceRegistered()

                onSmartphoneReplaced()
            } catch (throwable: Exception) {

                Logger.debug(throwable)

                eventTrackerMediator.reportRegisterDeviceFailure(throwable)

                hideProgress()
            }
        }
    }


    suspend fun onSmartphoneReplaced() {

        try {

            // The returned status is discarded and only the call itself matters, and it is skipped
            // when the account is remembered.
            if (!loginMediator.isRemembered()) loginMediator.getAccountStatus()

            loginMediator.logout()

            hideProgress()
        } catch (throwable: Exception) {

            Logger.debug(throwable)


            showLoginError(loginMediator.mapError(throwable))
        }
    }

    /**
     * Marks the account as remembered before anything else. When login returns
     * UNREGISTERED_SMARTPHONE_ID, it returns early, skipping logout; login has already hidden the
     * progress.
     */
    suspend fun onMigrationRequired(shouldAuthWithAppID: Boolean) {

        loginMediator.setRemembered(true)

        if (shouldAuthWithAppID) {

           loginMediator.dismissDialog()

            if (login() == AccountStatusModel.UNREGISTERED_SMARTPHONE_ID) return
        }

        hideProgress()

        loginMediator.logout()
    }

    /**
     * An empty email clears the error but leaves emailValid unchanged, unlike validatePassword,
     * which flags empty input.
     */
    fun validateEmail() {
        val emailString = emailAddress.value ?: ""
        if (emailString.isNotEmpty()) {
            if (InputValidator.isValidEmail(emailString)) {
                emailValid.value = true
                viewEvent.postValue(UiEvent.HideInvalidInputError(TextInputField.EMAIL))
            } else {
                emailValid.value = false
                viewEvent.postValue(
                    UiEvent.ShowInvalidInputError(
                        TextInputField.EMAIL,
                        R.string.invalid_email
                    )
                )
            }
        }
        if (emailString.isEmpty()) {
            viewEvent.postValue(UiEvent.HideInvalidInputError(TextInputField.EMAIL))
        }
    }

    fun validatePassword() {
        val passwordString = password.value ?: ""
        if (passwordString.isNotEmpty()) {
            passwordValid.value = true
            viewEvent.postValue(UiEvent.HideInvalidInputError(TextInputField.PASSWORD))
        } else {
            passwordValid.value = false
            viewEvent.postValue(
                UiEvent.ShowInvalidInputError(
                    TextInputField.PASSWORD,
                    R.string.empty_password
                )
            )
        }
    }

    /**
     * Any status not listed, for example a normal active account, falls to logout. The value 403
     * selects the message shown for missing permission or an unknown user.
     */
    suspend fun handleAccountStatus(status: AccountStatusModel) {

        when (status) {
            AccountStatusModel.UNREGISTERED_SMARTPHONE_ID -> toggleReplacementDialog()
            AccountStatusModel.ACTIVATION_REQUIRED -> activateAccount()
            AccountStatusModel.NO_PERMISSION, AccountStatusModel.UNKNOWN_USER -> showLoginError(loginMediator.getMessage(403))
            else -> loginMediator.logout()
        }
    }

    /**
     * Reads the current field values, signs in, and routes the fetched status before hiding
     * progress. Exceptions, including those rethrown by activateAccount, propagate to the caller's
     * catch.
     */
    suspend fun login(): AccountStatusModel {

        val emailString = emailAddress.value ?: ""
        val passwordString = password.value ?: ""

        loginMediator.signIn(emailString, passwordString)
        val accountStatusModel = loginMediator.getAccountStatus()

        handleAccountStatus(accountStatusModel)
        hideProgress()
        return accountStatusModel
    }

    suspend fun loginAfterCleanup() {

        loginMediator.dismissDialog()
        login()
    }

    suspend fun loginAfterRefresh() {

        loginMediator.clearErrors()
        login()
    }

    fun onSignInButtonClicked() {

        viewEvent.postValue(UiEvent.HideKeyboard())

        // The connectivity check happens before any coroutine starts, so no progress is shown when
        // offline.
        if (!connectivityHelper.isConnected()) {

            viewEvent.postValue(UiEvent.ShowTechnicalError(R.string.no_connection))
            return
        }

        // Runs on the calling thread before the launch, so the coroutine reads the trimmed email.
        trimEmail()

        viewModelScope.launchIdling(coroutineContextProvider.ioContext) {
            try {
                showProgress(R.string.signing_in)

                loginMediator.setRemembered(false)

                val e = emailAddress.value ?: ""
                // Both checks receive the email, and the first that returns true wins. The first
                // path skips the login inside onMigrationRequired; the second performs it.
                if (loginMediator.validatePassword(e)) {
                    onMigrationRequired(false)
                    return@launchIdling
                }
                if (loginMediator.validateEmail(emailAddress.value ?: "")) {
                    onMigrationRequired(true)
                    return@launchIdling
                }

                // An existing login clears errors before signing in again; otherwise the dialog is
                // dismissed first.
                if (loginMediator.isLoggedIn()) {
                    loginAfterRefresh()
                } else {
                    loginAfterCleanup()
                }
            } catch (throwable: Exception) {

                Logger.debug(throwable)

                // Every failure on this path is reported and mapped, so the user sees an error and
                // the session is cleared.
                eventTrackerMediator.reportSignInFailure(throwable)

                val loginError = loginMediator.mapError(throwable)
                showLoginError(loginError)
            }
        }
    }

    fun trimEmail() {
        emailAddress.value = emailAddress.value?.trim(' ')
    }

    suspend fun activateAccount() {
        try {
            showProgress(R.string.activating_account)
            loginMediator.fetchActivationStatus()
            eventTrackerMediator.reportAppStarted()
            loginMediator.logout()
            hideProgress()
        } catch (throwable: Exception) {

            eventTrackerMediator.reportActivateFailure(throwable)

            hideProgress()
            // Rethrowing after hiding progress lets the sign-in catch report the failure and show
            // the mapped error.
            throw throwable
        }
    }

    fun clearSession() {
        sessionStorage.clearSession()
    }

    fun toggleReplacementDialog() {

        // An unset value counts as false, so the first call posts true.
        val value = replacementDialog.value ?: false
        replacementDialog.postValue(!value)
    }

    fun resetAppState() {

        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.EmailPending(false, ""))
    }

    /**
     * Both channels are updated together so the shared overlay and the screen's own flag stay in
     * step.
     */
    fun showProgress(textResource: Int) {

        progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent(textResource))
        isProgressVisible.postValue(true)
    }

    fun hideProgress() {

        progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
        isProgressVisible.postValue(false)
    }

    fun showLoginError(loginError: LoginRoute) {

        // The session is cleared before the error is posted, so a failed attempt leaves no stored
        // session behind.
        clearSession()

        val errorResId = errorResId(loginError)
        val errorResource = UiEvent.ShowTechnicalError(errorResId)

        viewEvent.postValue(errorResource)

        hideProgress()
    }

    fun errorResId(loginError: LoginRoute): Int {
        // Used as an expression without an else, so every LoginRoute case must be listed;
        // ErrorRoute reuses the dismissed-route string.
        return when (loginError) {
            LoginRoute.InitialRoute -> R.string.error_initial
            LoginRoute.SubmittingRoute -> R.string.error_submitting
            LoginRoute.SuccessRoute -> R.string.error_success
            LoginRoute.FailureRoute -> R.string.error_failure
            LoginRoute.DismissedRoute -> R.string.error_dismissed
            LoginRoute.ClearErrorRoute -> R.string.error_clear
            LoginRoute.ErrorRoute -> R.string.error_dismissed
            LoginRoute.RetryRoute -> R.string.error_retry
            LoginRoute.ExitRoute -> R.string.error_exit
        }
    }
}
