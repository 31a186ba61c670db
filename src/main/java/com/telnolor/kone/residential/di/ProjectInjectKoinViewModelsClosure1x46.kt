/*
 * Builds a MigrationChangePasswordViewModel from six dependencies resolved in the Koin scope and
 * two Boolean definition parameters. It reads the flags at the same positions as the user-info
 * migration factory, so both are requested with the same parameter layout. Here, though, the flags
 * are passed last to the constructor.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordViewModel
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.login.LoginDataSource
import com.jalveria.ito.login.data.EmailStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x46 : Function2<Scope, DefinitionParameters, MigrationChangePasswordViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MigrationChangePasswordViewModel {
        // Index 0 is the skip-project-selection flag and index 1 the skip-name-collection flag. A
        // non-Boolean value at either position fails the cast when the view model is requested.
        val skipProjectSelection = parametersHolder.component1<Boolean>()
        val skipNameCollection = parametersHolder.component2<Boolean>()

        // All six types must have a default registration in the scope, or resolution fails before
        // the view model is constructed.
        return MigrationChangePasswordViewModel(
                scope.get<MigrationInteractor>(MigrationInteractor::class, null, null),
                scope.get<LoginDataSource>(LoginDataSource::class, null, null),
                scope.get<StateHolder>(StateHolder::class, null, null),
                scope.get<AppStateInteractor>(AppStateInteractor::class, null, null),
                scope.get<LogoutReasonStorage>(LogoutReasonStorage::class, null, null),
                scope.get<EmailStorage>(EmailStorage::class, null, null),
                skipProjectSelection, skipNameCollection)
    }
}
