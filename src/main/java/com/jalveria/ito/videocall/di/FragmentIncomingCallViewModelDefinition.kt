/*
 * Builds a FragmentIncomingCallViewModel for Koin by resolving a VideoCallManager from the scope.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.videocall.FragmentIncomingCallViewModel
import com.jalveria.ito.videocall.VideoCallManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FragmentIncomingCallViewModelDefinition :
    (Scope, DefinitionParameters) -> FragmentIncomingCallViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FragmentIncomingCallViewModel {
        // The VideoCallManager is requested with no qualifier and no parameters. The other view
        // model definitions in this package ask for it the same way.
        return FragmentIncomingCallViewModel(
            scope.get(
                VideoCallManager::class, null, null
            )
        )
    }
}
