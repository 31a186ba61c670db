/*
 * Builds a VibrationHelper for Koin from the Context resolved in the given scope.
 */
package com.jalveria.ito.videocall.di

import android.content.Context
import com.jalveria.ito.core.tochange.VibrationHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VibrationHelperDefinition : (Scope, DefinitionParameters) -> VibrationHelper {
    override fun invoke(scope: Scope, params: DefinitionParameters): VibrationHelper {
        // The Context is fetched unqualified and with no parameters, the same way the
        // AudioManagerHelper and DoNotDisturbChecker definitions fetch it.
        return VibrationHelper(
            scope.get(
                Context::class, null, null
            )
        )
    }
}
