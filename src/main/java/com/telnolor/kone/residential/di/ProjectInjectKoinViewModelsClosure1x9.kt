/*
 * Returns a fresh UsersDetailsViewModel with no arguments, ignoring both the scope and the
 * definition parameters. It therefore depends on no other registration.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.UsersDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x9 :  Function2<Scope, DefinitionParameters, UsersDetailsViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UsersDetailsViewModel {
        return UsersDetailsViewModel()
    }
}
