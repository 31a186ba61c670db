/*
 * Builds a ResetPasswordViewModel from two positional definition parameters plus eight
 * collaborators resolved from the Koin scope.
 */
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
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invoke call builds a fresh view model, so the two caller values are fixed for each instance
 * when it is created.
 */
internal object ProjectInjectKoinViewModelsClosure1x41 : Function2<Scope, DefinitionParameters, ResetPasswordViewModel> {

    /**
     * Both parameters are read before any scope lookup. Callers must pass the Boolean first and
     * the String second.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordViewModel {
        // First parameter: remember-me flag, second: e-mail address
        val rememberMe = parameters.component1<Boolean>()
        val emailAddress = parameters.component2<String>()
        // The Boolean read as rememberMe is passed as isResendPasswordEmailSuccessState, and the
        // String becomes email. loginMediator receives the LoginDataSource, eventTrackerMediator
        // the AuthEventReporter, and progressCommunicator the StateHolder.
        return ResetPasswordViewModel(
            coroutineContextProvider = scope.get(CoroutineContextProvider::class, null, null),
            sessionInteractor = scope.get(SessionInteractor::class, null, null),
            appStateInteractor = scope.get(AppStateInteractor::class, null, null),
            connectivityHelper = scope.get(ConnectivityHelper::class, null, null),
            loginInteractor = scope.get(LoginInteractor::class, null, null),
            loginMediator = scope.get(LoginDataSource::class, null, null),
            eventTrackerMediator = scope.get(AuthEventReporter::class, null, null),
            progressCommunicator = scope.get(StateHolder::class, null, null),
            isResendPasswordEmailSuccessState = rememberMe,
            email = emailAddress
        )
    }
}
