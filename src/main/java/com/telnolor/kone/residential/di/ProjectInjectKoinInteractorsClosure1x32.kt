/*
 * Koin factory that creates a HelpPageInteractor from a single dependency taken from the scope and
 * leaves the definition parameters unused.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpPageInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x32 : Function2<Scope, DefinitionParameters, HelpPageInteractor> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): HelpPageInteractor =
        HelpPageInteractor(scope.get())
}
