/*
 * Builds CognitoMigrationStorage for Koin, giving it the Android context as its only dependency.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.cognito.CognitoMigrationStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x27 : Lambda<CognitoMigrationStorage>(2), Function2<Scope, DefinitionParameters, CognitoMigrationStorage> {
    /**
     * The context comes from Koin's androidContext(), which must have been set when Koin started,
     * or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CognitoMigrationStorage =
        CognitoMigrationStorage(scope.androidContext())
}
