package com.telnolor.kone.residential.di

import com.telnolor.base.session.SessionInteractor
import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import com.telnolor.kone.residential.analytics.AuthEventReporter
import com.jalveria.ito.core.interactors.LoginInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.ui.ResetPasswordViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x41 : Function2<Scope, a_2, ResetPasswordViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): ResetPasswordViewModel {
        // First parameter: remember-me flag, second: e-mail address
        val rememberMe = parameters.a<Boolean>()
        val emailAddress = parameters.b<String>()
        return ResetPasswordViewModel(
            ctxProvider = scope.h(CoroutineContextProvider::class, null, null),
            sessionInteractor = scope.h(SessionInteractor::class, null, null),
            appStateInteractor = scope.h(AppStateInteractor::class, null, null),
            connectivityHelper = scope.h(ConnectivityHelper::class, null, null),
            loginInteractor = scope.h(LoginInteractor::class, null, null),
            loginDataSource = scope.h(LoginDataSource::class, null, null),
            authEventReporter = scope.h(AuthEventReporter::class, null, null),
            stateHolder = scope.h(StateHolder::class, null, null),
            rememberMe = rememberMe,
            emailAddress = emailAddress
        )
    }
}
