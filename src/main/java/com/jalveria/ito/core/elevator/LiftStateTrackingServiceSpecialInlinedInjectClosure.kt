/*
 * Resolves a LiftWebSocketFactory on demand from the root scope of the Koin instance reached
 * through the given ComponentCallbacks, passing on the optional qualifier and parameters.
 */
package com.jalveria.ito.core.elevator

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiftStateTrackingServiceSpecialInlinedInjectClosure(private val callbacks: ComponentCallbacks,
                                                          private val qualifier: Qualifier?,
                                                          private val parameters: ParametersDefinition?) : () -> LiftWebSocketFactory {

    override fun invoke(): LiftWebSocketFactory {
        // Nothing is stored here, so each invoke asks Koin again.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(LiftWebSocketFactory::class, qualifier, parameters)
    }
}
