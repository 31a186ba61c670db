/*
 * Koin definition function that supplies AccessController as a TwoNBleModuleAdapter, mixing
 * dependencies resolved in the scope with two fixed RxJava schedulers.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.AccessController
import com.telnolor.kone.residential.access.impl.TwoNBleModuleAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x11 : (Scope, DefinitionParameters) -> AccessController {
    /**
     * Both schedulers are fixed here, not resolved: io() for background work and mainThread() for
     * the Android main thread, so a Koin override cannot replace them.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AccessController = TwoNBleModuleAdapter(
        context = scope.get(),
        bleMediator = scope.get(),
        bleSettings = scope.get(),
        accessMediator = scope.get(),
        ioScheduler = Schedulers.io(),
        mainScheduler = AndroidSchedulers.mainThread(),
        eventTracker = scope.get(),
    )
}
