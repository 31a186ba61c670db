/*
 * Builds a PermissionViewModel with no dependencies, so the scope and parameters are unused; each
 * call returns a new instance.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.permission.PermissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionViewModelDefinition : Function2<Scope, DefinitionParameters, PermissionViewModel> {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): PermissionViewModel =
        PermissionViewModel()
}
