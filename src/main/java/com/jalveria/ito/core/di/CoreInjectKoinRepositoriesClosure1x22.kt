/*
 * Creates a BannerStore for Koin through its no-argument constructor.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.banner.BannerStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x22 : Lambda<BannerStore>(2),
    Function2<Scope, DefinitionParameters, BannerStore> {
    /**
     * Nothing is read from the scope, so no other definition has to be registered for this one to
     * resolve.
     */
    override fun invoke(
        scope: Scope, sheetDefinition: DefinitionParameters
    ): BannerStore = BannerStore()
}
