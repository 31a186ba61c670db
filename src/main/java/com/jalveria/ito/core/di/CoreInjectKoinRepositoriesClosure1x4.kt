/*
 * Provides SipAccountRegistrationDao by fetching the AppDatabase from the scope and returning the
 * result of its getUserDao accessor.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.AppDatabase
import com.jalveria.ito.core.data.daos.SipAccountRegistrationDao
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x4 : Lambda<SipAccountRegistrationDao>(2), Function2<Scope, DefinitionParameters, SipAccountRegistrationDao> {
    /**
     * The declared return type is SipAccountRegistrationDao, so getUserDao must yield that type
     * for this to compile.
     */
    override fun invoke(scope: Scope, sheetDefinition: DefinitionParameters): SipAccountRegistrationDao {
        return scope.get<AppDatabase>(AppDatabase::class, null, null).getUserDao()
    }
}
