/*
 * A Function0 that resolves EventTracker on each invoke. It reads the root scope directly from
 * Koin's scope registry, unlike the sibling closures that call getKoin().get, and forwards the
 * qualifier and parameters.
 */
package com.telnolor.kone.residential.ui.widget

import com.jalveria.ito.core.logging.firebase.EventTracker
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WidgetHomeScreenProviderSpecialInlinedInjectClosure3 (
    private val injectBase: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EventTracker> {
        override fun invoke(): EventTracker =
            injectBase.getKoin()._scopeRegistry.rootScope.get(
                EventTracker::class,
                qualifier,
                parameters
            )
}
