/*
 * Wraps a Koin lookup in a no-argument function, so a NotificationController is resolved only when
 * the function is invoked rather than when it is built.
 */
package com.telnolor.kone.residential.access.service

import android.content.ComponentCallbacks
import com.jalveria.ito.core.notification.NotificationController
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NotificationController] from the Koin instance of [componentCallbacks].
 */
class AccessServiceOnCreateInlinedInjectClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NotificationController {
    override fun invoke(): NotificationController {
        // Each invoke repeats the lookup with the stored qualifier and parameters, since this
        // class caches no result.
        return componentCallbacks.get(
            qualifier,
            parameters
        )
    }
}
