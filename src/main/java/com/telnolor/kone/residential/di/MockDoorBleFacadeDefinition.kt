/*
 * Koin definition that creates a DoorBleFacade from two constructor arguments, each resolved by
 * type from the scope; parameters go unused.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.DoorBleFacade
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MockDoorBleFacadeDefinition : Function2<Scope, DefinitionParameters, DoorBleFacade> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = DoorBleFacade(scope.get(), scope.get())
}
