/*
 * Builds a CallViewModel for Koin by resolving a VideoCallManager from the scope and handing it to
 * the constructor.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.videocall.CallViewModel
import com.jalveria.ito.videocall.VideoCallManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CallViewModelDefinition : (Scope, DefinitionParameters) -> CallViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CallViewModel {
        // The manager comes from the scope's unqualified VideoCallManager definition, with no
        // parameters passed on.
        return CallViewModel(
            scope.get(
                VideoCallManager::class, null, null
            )
        )
    }
}
