package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.DataDao
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x3 : Lambda<DataDao>(2),
    Function2<Scope, a_2, DataDao> {
    override fun invoke(
        scope: Scope, sheetDefinition: a_2
    ): DataDao = scope.h<AppDatabase>(AppDatabase::class, null, null).getDataDao()
}
