/*
 * Koin definition that builds a BleFacade from the Android context and one more dependency
 * resolved by type from the scope; parameters are ignored.
 */
package com.telnolor.kone.residential.di

import cz.ixnenia.android.ble_reliable.facade.BleFacade
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MockBleFacadeDefinition : Function2<Scope, DefinitionParameters, BleFacade> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = BleFacade.create(scope.androidContext(), scope.get())
}
