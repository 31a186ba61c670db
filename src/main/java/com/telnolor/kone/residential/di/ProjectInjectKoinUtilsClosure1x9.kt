/*
 * Koin definition that gets an AppUpdateManager from the Play Core factory using the Android
 * context. It returns it under the AppUpdateManager interface type, so callers depend only on that
 * interface.
 */
package com.telnolor.kone.residential.di

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x9 : Function2<Scope, DefinitionParameters, AppUpdateManager> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AppUpdateManager =
            AppUpdateManagerFactory.create(scope.androidContext())
}
