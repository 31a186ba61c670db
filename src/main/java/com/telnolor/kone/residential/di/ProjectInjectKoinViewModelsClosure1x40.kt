package com.telnolor.kone.residential.di

import com.telnolor.base.session.SessionInteractor
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.analytics.AuthEventReporter
import com.jalveria.ito.core.network.auth.SessionStorage
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.data.EmailStorage
import com.jalveria.ito.login.ui.LoginViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x40 : Function2<Scope, a_2, LoginViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): LoginViewModel =
        LoginViewModel(
            sessionInteractor = scope.h(SessionInteractor::class, null, null),
            connectivityHelper = scope.h(ConnectivityHelper::class, null, null),
            coroutineContextProvider = scope.h(CoroutineContextProvider::class, null, null),
            loginDataSource = scope.h(LoginDataSource::class, null, null),
            appStateInteractor = scope.h(AppStateInteractor::class, null, null),
            authEventReporter = scope.h(AuthEventReporter::class, null, null),
            sessionStorage = scope.h(SessionStorage::class, null, null),
            emailStorage = scope.h(EmailStorage::class, null, null),
            stateHolder = scope.h(StateHolder::class, null, null),
            logoutReasonStorage = scope.h(LogoutReasonStorage::class, null, null)
        )
}
