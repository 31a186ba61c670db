/*
 * Tells Koin how to build the progress StateHolder: a plain constructor call with no injected
 * dependencies.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.progress.StateHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x26 : Lambda<StateHolder>(2),
    Function2<Scope, DefinitionParameters, StateHolder> {
    /**
     * Each invocation returns a new StateHolder. Sharing depends on the kind of registration used.
     */
    override fun invoke(scope: Scope, sheetDefinition: DefinitionParameters): StateHolder {
        return StateHolder()
    }
}
