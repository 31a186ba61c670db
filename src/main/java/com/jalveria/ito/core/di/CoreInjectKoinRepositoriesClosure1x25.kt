/*
 * Creates an InternetConnectionChecker bound to the Android context registered with Koin.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.InternetConnectionChecker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x25 : Lambda<InternetConnectionChecker>(2), Function2<Scope, DefinitionParameters, InternetConnectionChecker> {
    /**
     * Koin's androidContext() throws if no context was supplied at startup, so this definition
     * cannot resolve without one.
     */
    override fun invoke(scope: Scope, sheetDefinition: DefinitionParameters): InternetConnectionChecker = InternetConnectionChecker(scope.androidContext())
}
