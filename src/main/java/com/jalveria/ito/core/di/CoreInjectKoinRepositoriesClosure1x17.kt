package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.PermissionHandler
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x17 : Lambda<PermissionHandler>(2),
    Function2<Scope, a_2, PermissionHandler> {
    override fun invoke(
        scope: Scope, sheetDefinition: a_2
    ): PermissionHandler = PermissionHandler(
        org.koin.android.ext.koin.a_2.b(scope),
        scope.h<FeatureInteractor>(FeatureInteractor::class, null, null)
    )
}
