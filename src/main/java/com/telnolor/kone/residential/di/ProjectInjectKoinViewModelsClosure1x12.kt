/*
 * Builds a KeyTagActivationViewModel from two dependencies resolved from the Koin scope. Any
 * parameters the caller passes are ignored.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.ui.KeyTagActivationViewModel
import com.jalveria.ito.core.service.ServiceController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [KeyTagActivationViewModel].
 */
internal object ProjectInjectKoinViewModelsClosure1x12 : (Scope, DefinitionParameters) -> KeyTagActivationViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyTagActivationViewModel {
        // Both lookups run on every call, so a missing ServiceController or
        // KeyTagWizardStateHolder binding makes Koin fail when the view model is created, not when
        // the module loads.
        return KeyTagActivationViewModel(
            scope.get<ServiceController>(),
            scope.get<KeyTagWizardStateHolder>()
        )
    }
}
