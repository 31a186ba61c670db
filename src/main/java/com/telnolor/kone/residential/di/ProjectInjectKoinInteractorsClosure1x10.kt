/*
 * Koin definition function that creates AccessControlManager from four dependencies resolved in
 * the calling scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.impl.AccessControlManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x10 : (Scope, DefinitionParameters) -> AccessControlManager {
    /**
     * The return type is inferred from the constructor and matches the declared type argument;
     * params is unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = AccessControlManager(
        bleAdapter = scope.get(),
        accessMediator = scope.get(),
        eventTracker = scope.get(),
        accessEventTracker = scope.get(),
    )
}
