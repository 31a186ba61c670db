/*
 * Koin definition that creates a TimeUtil with no arguments, leaving the scope and definition
 * parameters unused.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.tochange.TimeUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x8 : Function2<Scope, DefinitionParameters, TimeUtil> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) =
            TimeUtil()
}
