package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.SettingsDao
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x5 : Lambda<SettingsDao>(2),
    Function2<Scope, a_2, SettingsDao> {
    override fun invoke(
        scope: Scope,
        sheetDefinition: a_2
    ): SettingsDao = scope.h<AppDatabase>(AppDatabase::class, null, null).getLiftGroupDao()
}
