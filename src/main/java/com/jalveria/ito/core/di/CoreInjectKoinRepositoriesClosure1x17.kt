/*
 * Creates a PermissionHandler from the Android context and the scope's FeatureInteractor.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.PermissionHandler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x17 : Lambda<PermissionHandler>(2),
    Function2<Scope, DefinitionParameters, PermissionHandler> {
    /**
     * androidContext() works only if a context was registered when Koin started. Otherwise it
     * throws before FeatureInteractor is looked up.
     */
    override fun invoke(
        scope: Scope, sheetDefinition: DefinitionParameters
    ): PermissionHandler = PermissionHandler(
        scope.androidContext(),
        scope.get<FeatureInteractor>(FeatureInteractor::class, null, null)
    )
}
