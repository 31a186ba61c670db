/*
 * Gives Koin a way to create a KeyTagWizardStateHolder, which needs nothing from the scope.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x20 : Lambda<KeyTagWizardStateHolder>(2),
    Function2<Scope, DefinitionParameters, KeyTagWizardStateHolder> {
    /**
     * Each call builds a fresh holder. Whether one instance is shared depends on how this factory
     * is registered.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): KeyTagWizardStateHolder {
        return KeyTagWizardStateHolder()
    }
}
