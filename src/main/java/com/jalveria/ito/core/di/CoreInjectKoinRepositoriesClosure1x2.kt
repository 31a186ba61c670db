/*
 * Exposes the AppSessionDao by asking Koin for the AppDatabase and returning what its
 * getNameplateDao accessor yields.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.AppSessionDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x2 : Lambda<AppSessionDao>(2),
    Function2<Scope, DefinitionParameters, AppSessionDao> {
    /**
     * AppDatabase must itself be resolvable in this scope. The DAO is produced by the database,
     * not constructed here.
     */
    override fun invoke(
        scope: Scope, sheetDefinition: DefinitionParameters
    ): AppSessionDao = scope.get<AppDatabase>(AppDatabase::class, null, null).getNameplateDao()
}
