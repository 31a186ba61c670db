/*
 * Builds a LoadingViewModel from three scope-resolved collaborators: the app-state interactor, a
 * background-work interactor and the push manager.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.PushManager
import com.telnolor.kone.residential.ui.loading.LoadingViewModel
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x39 : Function2<Scope, DefinitionParameters, LoadingViewModel> {

    /**
     * The BackgroundWorkInteractor is passed to the constructor argument named userDataManager. No
     * definition parameters are read, so callers need pass none.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoadingViewModel =
        LoadingViewModel(
            appStateInteractor = scope.get(AppStateInteractor::class, null, null),
            userDataManager = scope.get(BackgroundWorkInteractor::class, null, null),
            pushManager = scope.get(PushManager::class, null, null)
        )
}
