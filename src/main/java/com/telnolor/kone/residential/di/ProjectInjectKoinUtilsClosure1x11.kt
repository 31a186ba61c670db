/*
 * Koin definition that builds a WorkManagerProvider straight from the Android context. Koin must
 * be started with an Android context, or resolution fails.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.tochange.workmanager.WorkManagerProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x11 : Function2<Scope, DefinitionParameters, WorkManagerProvider> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) =
            WorkManagerProvider(scope.androidContext())
}
