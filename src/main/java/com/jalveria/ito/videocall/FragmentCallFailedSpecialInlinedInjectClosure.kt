/*
 * Supplies a VideoCallManager on demand. Each invoke asks the Koin container reachable from the
 * given component for one, using the stored qualifier and parameters.
 */
package com.jalveria.ito.videocall

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FragmentCallFailedSpecialInlinedInjectClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> VideoCallManager {

    override fun invoke(): VideoCallManager =
        componentCallbacks.getKoin().get(qualifier, parameters)
}
