/*
 * Builds an ActivityCallViewModel for Koin by asking the given scope for a VideoCallManager and
 * passing it to the constructor.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.videocall.ActivityCallViewModel
import com.jalveria.ito.videocall.VideoCallManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivityCallViewModelDefinition : (Scope, DefinitionParameters) -> ActivityCallViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ActivityCallViewModel {
        // The VideoCallManager is resolved with no qualifier and no parameters, so the scope's
        // unqualified VideoCallManager definition is the one used.
        return ActivityCallViewModel(
            scope.get(
                VideoCallManager::class, null, null
            )
        )
    }
}
