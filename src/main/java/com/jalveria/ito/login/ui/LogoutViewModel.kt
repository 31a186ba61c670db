/*
 * Reads the stored logout reason once, when the view model is built, and maps it to a title and a
 * message string resource for the logout screen. logout() then clears the stored reason and posts
 * NotLoggedIn to the shared app state.
 */
package com.jalveria.ito.login.ui

import androidx.annotation.StringRes
import com.jalveria.ito.login.R.string as AppStrings
import com.jalveria.ito.core.data.models.LogoutReason
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.viewmodel.BaseViewModel

class LogoutViewModel(
    private val logoutReasonStorage: LogoutReasonStorage,
    private val appStateInteractor: AppStateInteractor
) : BaseViewModel() {

    /**
     * Captured at construction only, so a reason stored or cleared later, including by logout(),
     * does not change what the two getters return.
     */
    private val logoutReason = logoutReasonStorage.getLogoutReason()

    @StringRes
    fun getLogoutTitleRes(): Int {
        // Neither mapping has an else branch, so a new LogoutReason value needs a branch here and
        // in getLogoutMessageRes, or the when stops compiling.
        return when (logoutReason) {
            LogoutReason.SESSION_EXPIRED -> AppStrings.sessionExpiredTitle
            LogoutReason.SMARTPHONE_REPLACEMENT -> AppStrings.userLoggedOutTitle
            LogoutReason.UNKNOWN_USER -> AppStrings.userDeletedTitle
            LogoutReason.COGNITO_SDK_FAILURE -> AppStrings.passwordExpiredTitle
            LogoutReason.UNSUPPORTED_VERSION -> AppStrings.serverErrorTitle
        }
    }

    @StringRes
    fun getLogoutMessageRes(): Int {
        return when (logoutReason) {
            LogoutReason.SESSION_EXPIRED -> AppStrings.sessionExpiredMessage
            LogoutReason.SMARTPHONE_REPLACEMENT -> AppStrings.userLoggedOutMessage
            LogoutReason.UNKNOWN_USER -> AppStrings.userDeletedMessage
            LogoutReason.COGNITO_SDK_FAILURE -> AppStrings.passwordExpiredMessage
            LogoutReason.UNSUPPORTED_VERSION -> AppStrings.serverErrorMessage
        }
    }

    fun logout() {
        logoutReasonStorage.clearLogoutReason()
        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.NotLoggedIn)
    }
}
