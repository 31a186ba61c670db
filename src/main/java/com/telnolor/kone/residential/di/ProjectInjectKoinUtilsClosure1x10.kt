/*
 * Koin definition that builds a WorkManagerScheduler from one dependency resolved by type, so that
 * dependency must be resolvable in the scope.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.tochange.workmanager.WorkManagerScheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x10 : Function2<Scope, DefinitionParameters, WorkManagerScheduler> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) =
            WorkManagerScheduler(scope.get())
}
