/*
 * Koin definition that creates an EventTracker from the Android context registered with Koin; it
 * looks up no other dependencies and ignores parameters.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.logging.firebase.EventTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinUtilsClosure1x7 : Function2<Scope, DefinitionParameters, EventTracker> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) =
            EventTracker(scope.androidContext())
}
