/*
 * Looks up a NotificationController each time it is invoked, asking the root scope of the Koin
 * instance behind the held ComponentCallbacks and forwarding the optional qualifier and parameters
 * to that lookup.
 */
package com.jalveria.ito.core.elevator

import android.content.ComponentCallbacks
import com.jalveria.ito.core.notification.NotificationController
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiftStateTrackingServiceSpecialInlinedInjectClosure3(private val callbacks: ComponentCallbacks,
                                                           private val qualifier: Qualifier?,
                                                           private val parameters: ParametersDefinition?) : () -> NotificationController {

    override fun invoke(): NotificationController {
        // A null qualifier or parameters value is passed through as is.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(NotificationController::class, qualifier, parameters)
    }
}
