/*
 * Koin definition function that exposes DoorInteractor as a DoorInteractorImpl backed by a door
 * repository resolved in the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.interactors.impl.DoorInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x14 : (Scope, DefinitionParameters) -> DoorInteractor {
    /**
     * It returns the DoorInteractor interface type, so code that resolves this binding does not
     * see the concrete class.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): DoorInteractor = DoorInteractorImpl(
        doorRepository = scope.get(),
    )
}
