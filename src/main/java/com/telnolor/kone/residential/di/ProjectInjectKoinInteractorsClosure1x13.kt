/*
 * Koin definition function that creates AccessEventReporter with a single event tracker resolved
 * in the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.AccessEventReporter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x13 : (Scope, DefinitionParameters) -> AccessEventReporter {
    /**
     * Passed params are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = AccessEventReporter(
        eventTracker = scope.get(),
    )

}
