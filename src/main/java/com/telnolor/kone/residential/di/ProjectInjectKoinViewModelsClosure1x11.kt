/*
 * Koin definition that returns a new HelpViewModel each time it runs, without using the scope or
 * any parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [HelpViewModel].
 */
internal object ProjectInjectKoinViewModelsClosure1x11 : (Scope, DefinitionParameters) -> HelpViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HelpViewModel {
        // No dependencies are injected, so the view model has to get any data it needs by itself.
        return HelpViewModel()
    }
}
