/*
 * Supplies the CallActionListener as a MainActivityLauncher holding the Android context registered
 * with Koin.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.mediator.MainActivityLauncher
import com.jalveria.ito.videocall.CallActionListener
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x24 : Function2<Scope, DefinitionParameters, CallActionListener> {

  override fun invoke(scope: Scope, it: DefinitionParameters): CallActionListener {
    // androidContext() takes the context registered with Koin at startup instead of doing a
    // scope.get(Context) lookup as the other closures do.
    return MainActivityLauncher(scope.androidContext())
  }
}
