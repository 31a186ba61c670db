/*
 * Koin definition that creates a LiftCallEventLogger from a single dependency resolved by type
 * from the scope; parameters go unused.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.LiftCallEventLogger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x4 : Function2<Scope, DefinitionParameters, LiftCallEventLogger> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) =
            LiftCallEventLogger(scope.get())
}
