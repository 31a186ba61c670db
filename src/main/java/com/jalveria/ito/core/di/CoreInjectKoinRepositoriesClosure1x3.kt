/*
 * Resolves the AppDatabase from Koin and hands out its DataDao through getDataDao.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.DataDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x3 : Lambda<DataDao>(2),
    Function2<Scope, DefinitionParameters, DataDao> {
    /**
     * If AppDatabase has no unqualified definition, Koin throws here and no DAO is returned.
     */
    override fun invoke(
        scope: Scope, sheetDefinition: DefinitionParameters
    ): DataDao = scope.get<AppDatabase>(AppDatabase::class, null, null).getDataDao()
}
