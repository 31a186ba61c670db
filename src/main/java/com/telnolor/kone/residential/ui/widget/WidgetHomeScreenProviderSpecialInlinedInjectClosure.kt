/*
 * A Function0 that looks up WidgetInteractor in the Koin instance of the given component, passing
 * the optional qualifier and parameters on every invoke.
 */
package com.telnolor.kone.residential.ui.widget

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WidgetHomeScreenProviderSpecialInlinedInjectClosure(
    private val injectBase: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<WidgetInteractor> {
    override fun invoke() =
        injectBase.getKoin().get<WidgetInteractor>(
            WidgetInteractor::class,
            qualifier,
            parameters
        )
}
