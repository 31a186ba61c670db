/*
 * Builds a KoneFlowSectionViewModel from a caller-supplied UsersUiModel, a UserInteractor and a
 * BannerStore. It follows the same pattern as the key tag section definition, without the scanner
 * interactor.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionViewModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.tochange.banner.BannerStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [KoneFlowSectionViewModel]; expects the [UsersUiModel] as first parameter.
 */
internal object ProjectInjectKoinViewModelsClosure1x17 : (Scope, DefinitionParameters) -> KoneFlowSectionViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KoneFlowSectionViewModel {
        // The first value the caller passes to parametersOf must be the UsersUiModel.
        val (model: UsersUiModel) = parameters
        // The interactor and banner store are resolved when the view model is created, after the
        // model is taken from the parameters.
        return KoneFlowSectionViewModel(
            model,
            scope.get<UserInteractor>(),
            scope.get<BannerStore>()
        )
    }
}
