package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x19 : Lambda<BatterySavingModeHelper>(2),
    Function2<Scope, a_2, BatterySavingModeHelper> {
    override fun invoke(
        scope: Scope, sheetDefinition: a_2
    ): BatterySavingModeHelper = BatterySavingModeHelper(
        org.koin.android.ext.koin.a_2.b(scope),
        scope.h<ResidentialDataStore>(ResidentialDataStore::class, null, null)
    )
}
