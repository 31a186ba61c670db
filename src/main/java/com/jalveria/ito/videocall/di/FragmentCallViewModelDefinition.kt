/*
 * Builds a FragmentCallViewModel for Koin from two dependencies taken from the scope: a
 * VideoCallManager and a SipEventTracker.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.videocall.FragmentCallViewModel
import com.jalveria.ito.videocall.VideoCallManager
import com.jalveria.ito.videocall.sip.SipEventTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FragmentCallViewModelDefinition : (Scope, DefinitionParameters) -> FragmentCallViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): FragmentCallViewModel {
        // The arguments are positional: the manager goes first and the tracker second. Each is
        // resolved unqualified and without parameters.
        return FragmentCallViewModel(
            scope.get(
                VideoCallManager::class, null, null
            ),
            scope.get(
                SipEventTracker::class, null, null
            )
        )
    }
}
