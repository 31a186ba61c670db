/*
 * A Function0 that resolves AppStateInteractor from the given component's Koin instance on each
 * invoke. It forwards the optional qualifier and parameters, the same way the WidgetInteractor
 * closure does.
 */
package com.telnolor.kone.residential.ui.widget

import com.jalveria.ito.core.tochange.AppStateInteractor
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WidgetHomeScreenProviderSpecialInlinedInjectClosure2(
    private val injectBase: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppStateInteractor> {
        override fun invoke() =
            injectBase.getKoin().get<AppStateInteractor>(
                AppStateInteractor::class,
                qualifier,
                parameters
            )
}
