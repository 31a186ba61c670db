/*
 * Koin definition that creates a PushManager from two constructor arguments, each resolved by type
 * from the scope when the definition runs.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.PushManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x3 : Function2<Scope, DefinitionParameters, PushManager> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) =
            PushManager(
                    scope.get(),
                    scope.get(),
            )
}
