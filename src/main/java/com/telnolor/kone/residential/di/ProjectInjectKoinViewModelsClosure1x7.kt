/*
 * Assembles a UsersListViewModel from three dependencies resolved from the scope and takes no
 * definition parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.ui.users.UsersListViewModel
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x7 :  Function2<Scope, DefinitionParameters, UsersListViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UsersListViewModel {
        // Named arguments bind each lookup to its constructor slot. ResidentialDataStore uses the
        // same unqualified lookup as the lift status factory, so both get whatever that one
        // definition yields.
        return UsersListViewModel(
                userInteractor = scope.get<UserInteractor>(UserInteractor::class, null, null),
                featureInteractor = scope.get<FeatureInteractor>(FeatureInteractor::class, null, null),
                residentialDataStore = scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null)
        )
    }
}
