/*
 * Builds a SipEventTracker for Koin, wrapping the EventTracker that the scope resolves.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.videocall.sip.SipEventTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SipEventTrackerDefinition : (Scope, DefinitionParameters) -> SipEventTracker {
    override fun invoke(scope: Scope, params: DefinitionParameters): SipEventTracker {
        // The SipManager and FragmentCallViewModel definitions in this package ask the scope for
        // this SipEventTracker type.
        return SipEventTracker(
            scope.get(
                EventTracker::class, null, null
            )
        )
    }
}
