/*
 * Provides a LiftStateUpdater when invoked by looking it up in the root scope of Koin, found via
 * the held ComponentCallbacks, with the optional qualifier and parameters forwarded unchanged.
 */
package com.jalveria.ito.core.elevator

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiftStateTrackingServiceSpecialInlinedInjectClosure2(private val callbacks: ComponentCallbacks,
                                                           private val qualifier: Qualifier?,
                                                           private val parameters: ParametersDefinition?) : () -> LiftStateUpdater {

    override fun invoke(): LiftStateUpdater {
        // The lookup repeats on every call; no result is kept.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(LiftStateUpdater::class, qualifier, parameters)
    }
}
