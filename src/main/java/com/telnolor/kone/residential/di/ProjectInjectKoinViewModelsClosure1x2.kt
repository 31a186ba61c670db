/*
 * Builds MainViewModel from the Koin scope alone: each of its eight arguments comes from
 * scope.get(), and the type of each is inferred from the matching constructor parameter.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x2 : Function2<Scope, DefinitionParameters, MainViewModel> {
    /**
     * The definition parameters are never read, so any values passed when this view model is
     * injected are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel = MainViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
