/*
 * Builds the LoginViewModel for a Koin definition by resolving ten collaborators from the scope.
 * They cover session handling, connectivity, coroutine contexts, login data, app state, auth event
 * reporting, session and e-mail storage, progress state and the stored logout reason. No caller
 * parameters are read.
 */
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
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x40 : Function2<Scope, DefinitionParameters, LoginViewModel> {

    /**
     * Several constructor arguments take types under other names: loginMediator receives the
     * LoginDataSource, eventTrackerMediator the AuthEventReporter, and progressCommunicator the
     * StateHolder. Every lookup uses the default unqualified binding, so each of the ten types
     * needs a definition in the scope for construction to succeed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel =
        LoginViewModel(
            sessionInteractor = scope.get(SessionInteractor::class, null, null),
            connectivityHelper = scope.get(ConnectivityHelper::class, null, null),
            coroutineContextProvider = scope.get(CoroutineContextProvider::class, null, null),
            loginMediator = scope.get(LoginDataSource::class, null, null),
            appStateInteractor = scope.get(AppStateInteractor::class, null, null),
            eventTrackerMediator = scope.get(AuthEventReporter::class, null, null),
            sessionStorage = scope.get(SessionStorage::class, null, null),
            emailStorage = scope.get(EmailStorage::class, null, null),
            progressCommunicator = scope.get(StateHolder::class, null, null),
            logoutReasonStorage = scope.get(LogoutReasonStorage::class, null, null)
        )
}
