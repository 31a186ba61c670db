/*
 * Supplies an EventTracker on each invoke by fetching it from the Koin root scope reachable from
 * the held ComponentCallbacks, with the optional qualifier and parameters passed along.
 */
package com.jalveria.ito.core.elevator

import android.content.ComponentCallbacks
import com.jalveria.ito.core.logging.firebase.EventTracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiftStateTrackingServiceSpecialInlinedInjectClosure4(private val callbacks: ComponentCallbacks,
                                                           private val qualifier: Qualifier?,
                                                           private val parameters: ParametersDefinition?) : () -> EventTracker {

    override fun invoke(): EventTracker {
        // No instance is cached in this class; every call repeats the lookup.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(EventTracker::class, qualifier, parameters)
    }
}
