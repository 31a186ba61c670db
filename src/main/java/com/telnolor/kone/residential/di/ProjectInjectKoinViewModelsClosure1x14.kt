/*
 * Builds a KeyTagSectionViewModel from a caller-supplied UsersUiModel plus three services resolved
 * from Koin: a key tag scanner interactor, a user interactor and a banner store.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionViewModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.tochange.banner.BannerStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [KeyTagSectionViewModel]; expects the [UsersUiModel] as first parameter.
 */
internal object ProjectInjectKoinViewModelsClosure1x14 : (Scope, DefinitionParameters) -> KeyTagSectionViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyTagSectionViewModel {
        // The caller must pass the UsersUiModel as the first value of parametersOf, because
        // destructuring reads position zero.
        val (model: UsersUiModel) = parameters
        // The model is the only value that comes from the caller; everything else is resolved from
        // the scope at creation time.
        return KeyTagSectionViewModel(
            model,
            scope.get<KeyTagScannerInteractor>(),
            scope.get<UserInteractor>(),
            scope.get<BannerStore>()
        )
    }
}
