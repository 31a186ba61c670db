/*
 * Builds HomeViewModel with its sole dependency resolved from the Koin scope; the definition
 * parameters are unused.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x3 : Function2<Scope, DefinitionParameters, HomeViewModel> {
    /**
     * Koin throws if that dependency type has no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel = HomeViewModel(scope.get())
}
