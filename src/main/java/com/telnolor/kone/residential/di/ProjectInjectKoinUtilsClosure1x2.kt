/*
 * Koin definition that creates a CoroutineContextProvider with no arguments, ignoring both the
 * scope and the definition parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.base.utilities.idlingResouces.CoroutineContextProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x2 : Function2<Scope, DefinitionParameters, CoroutineContextProvider> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = CoroutineContextProvider()
}
