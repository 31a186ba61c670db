/*
 * Builds a BatterySavingModeHelper from the Android context and the ResidentialDataStore held in
 * the Koin scope.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x19 : Lambda<BatterySavingModeHelper>(2),
    Function2<Scope, DefinitionParameters, BatterySavingModeHelper> {
    /**
     * Needs an Android context registered with Koin. The store is fetched by type with no
     * qualifier, so the default ResidentialDataStore definition is the one used.
     */
    override fun invoke(
        scope: Scope, sheetDefinition: DefinitionParameters
    ): BatterySavingModeHelper = BatterySavingModeHelper(
        scope.androidContext(),
        scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null)
    )
}
