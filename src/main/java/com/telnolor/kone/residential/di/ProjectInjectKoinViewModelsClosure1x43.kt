/*
 * Builds a LogoutViewModel from the LogoutReasonStorage and AppStateInteractor bound in the Koin
 * scope.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.login.ui.LogoutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x43 : Function2<Scope, DefinitionParameters, LogoutViewModel> {

    /**
     * No definition parameters are read, and both lookups use the default unqualified binding of
     * their class.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LogoutViewModel =
        LogoutViewModel(
            logoutReasonStorage = scope.get(LogoutReasonStorage::class, null, null),
            appStateInteractor = scope.get(AppStateInteractor::class, null, null)
        )
}
