/*
 * Koin definition that builds a ConnectivityHelper from the Android context registered with Koin;
 * it looks up nothing else and ignores parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.base.utilities.helper.ConnectivityHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x1 : Function2<Scope, DefinitionParameters, ConnectivityHelper> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ConnectivityHelper(scope.androidContext())
}
