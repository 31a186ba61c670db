/*
 * Supplies a new ListenerHolder to Koin each time this factory is invoked.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.ListenerHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x23 : Lambda<ListenerHolder>(2),
    Function2<Scope, DefinitionParameters, ListenerHolder> {
    /**
     * No scope lookups happen here, so this definition resolves regardless of what else is
     * registered.
     */
    override fun invoke(scope: Scope, sheetDefinition: DefinitionParameters): ListenerHolder =
        ListenerHolder()
}
