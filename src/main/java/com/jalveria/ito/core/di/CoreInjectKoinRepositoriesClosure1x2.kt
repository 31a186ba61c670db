package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.AppSessionDao
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x2 : Lambda<AppSessionDao>(2),
    Function2<Scope, a_2, AppSessionDao> {
    override fun invoke(
        scope: Scope, sheetDefinition: a_2
    ): AppSessionDao = scope.h<AppDatabase>(AppDatabase::class, null, null).getNameplateDao()
}
