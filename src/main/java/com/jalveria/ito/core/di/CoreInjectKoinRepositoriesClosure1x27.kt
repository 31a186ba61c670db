package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.cognito.CognitoMigrationStorage
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x27 : Lambda<CognitoMigrationStorage>(2), Function2<Scope, a_2, CognitoMigrationStorage> {
    override fun invoke(scope: Scope, parameters: a_2): CognitoMigrationStorage =
        CognitoMigrationStorage(org.koin.android.ext.koin.a_2.b(scope))
}
