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

    private val logoutReason = logoutReasonStorage.getLogoutReason()

    @StringRes
    fun getLogoutTitleRes(): Int {
        return when (logoutReason) {
            LogoutReason.SESSION_EXPIRED -> AppStrings.sessionExpiredTitle
            LogoutReason.USER_LOGGED_OUT -> AppStrings.userLoggedOutTitle
            LogoutReason.USER_DELETED -> AppStrings.userDeletedTitle
            LogoutReason.PASSWORD_EXPIRED -> AppStrings.passwordExpiredTitle
            LogoutReason.SERVER_ERROR -> AppStrings.serverErrorTitle
        }
    }

    @StringRes
    fun getLogoutMessageRes(): Int {
        return when (logoutReason) {
            LogoutReason.SESSION_EXPIRED -> AppStrings.sessionExpiredMessage
            LogoutReason.USER_LOGGED_OUT -> AppStrings.userLoggedOutMessage
            LogoutReason.USER_DELETED -> AppStrings.userDeletedMessage
            LogoutReason.PASSWORD_EXPIRED -> AppStrings.passwordExpiredMessage
            LogoutReason.SERVER_ERROR -> AppStrings.serverErrorMessage
        }
    }

    fun logout() {
        logoutReasonStorage.clearLogoutReason()
        appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.NotLoggedIn)
    }
}
