/*
 * Builds an AudioManagerHelper for Koin from the Context that the given scope resolves.
 */
package com.jalveria.ito.videocall.di

import android.content.Context
import com.jalveria.ito.core.tochange.AudioManagerHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AudioManagerHelperDefinition : (Scope, DefinitionParameters) -> AudioManagerHelper {
    override fun invoke(scope: Scope, params: DefinitionParameters): AudioManagerHelper {
        // The Context is looked up without a qualifier or parameters, so the helper gets the
        // scope's unqualified Context.
        return AudioManagerHelper(
            scope.get(
                Context::class, null, null
            )
        )
    }
}
