/*
 * Creates a MigrationUserInfoViewModel from two Boolean flags supplied by the caller and two
 * interactors resolved from the Koin scope. The flags go first in the constructor and the scoped
 * dependencies after them.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x45 : Function2<Scope, DefinitionParameters, MigrationUserInfoViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MigrationUserInfoViewModel {
        // The caller must pass the parameters in this order, each as a Boolean. For example,
        // parametersOf(true, false) gives skipProjectSelection = true and skipNameCollection =
        // false.
        val skipProjectSelection = parametersHolder.component1<Boolean>()
        val skipNameCollection = parametersHolder.component2<Boolean>()

        return MigrationUserInfoViewModel(skipProjectSelection, skipNameCollection,
                scope.get<AppStateInteractor>(AppStateInteractor::class, null, null),
                scope.get<MigrationInteractor>(MigrationInteractor::class, null, null))
    }
}
