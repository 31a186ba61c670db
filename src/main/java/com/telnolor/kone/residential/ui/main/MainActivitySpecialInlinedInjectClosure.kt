/*
 * Each invoke call resolves a ListenerHolder from the Koin container of the given component,
 * passing on the optional qualifier and parameters, so it can serve as a lazy initializer.
 */
package com.telnolor.kone.residential.ui.main

import android.content.ComponentCallbacks
import com.jalveria.ito.core.tochange.ListenerHolder
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivitySpecialInlinedInjectClosure(val thisInject: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?): Function0<Any> {
    override fun invoke(): Any {
        return thisInject.getKoin().get<ListenerHolder>(qualifier, parameters)
    }
}
