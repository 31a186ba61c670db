/*
 * Supplies SettingsDao to Koin from the AppDatabase, using the database's getLiftGroupDao
 * accessor.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.SettingsDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x5 : Lambda<SettingsDao>(2),
    Function2<Scope, DefinitionParameters, SettingsDao> {
    /**
     * Depends on AppDatabase being registered without a qualifier. If it is not, resolution fails
     * before any DAO is obtained.
     */
    override fun invoke(
        scope: Scope,
        sheetDefinition: DefinitionParameters
    ): SettingsDao = scope.get<AppDatabase>(AppDatabase::class, null, null).getLiftGroupDao()
}
