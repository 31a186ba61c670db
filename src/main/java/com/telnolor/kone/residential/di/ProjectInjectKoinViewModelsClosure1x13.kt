/*
 * Builds a KeyTagActivatedViewModel whose only dependency, a ServiceController, is resolved from
 * the Koin scope.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.access.keyTag.ui.KeyTagActivatedViewModel
import com.jalveria.ito.core.service.ServiceController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [KeyTagActivatedViewModel].
 */
internal object ProjectInjectKoinViewModelsClosure1x13 : (Scope, DefinitionParameters) -> KeyTagActivatedViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyTagActivatedViewModel {
        // The ServiceController here comes from the same lookup that the key tag activation
        // definition uses.
        return KeyTagActivatedViewModel(scope.get<ServiceController>())
    }
}
