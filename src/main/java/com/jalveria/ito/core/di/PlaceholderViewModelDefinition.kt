/*
 * Builds a PlaceholderViewModel without resolving anything from the scope; the parameters are
 * ignored and every call constructs a fresh instance.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.permission.PlaceholderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaceholderViewModelDefinition : Function2<Scope, DefinitionParameters, PlaceholderViewModel> {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): PlaceholderViewModel =
        PlaceholderViewModel()
}
