/*
 * Builds a VideoCallManager for Koin from eight dependencies resolved out of the scope. All four
 * view model definitions in this package request this type. SipManager, VibrationHelper and
 * AudioManagerHelper come from sibling definitions, so resolving the manager can pull in the whole
 * SIP chain beneath it.
 */
package com.jalveria.ito.videocall.di

import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.logging.firebase.EventTracker
import com.jalveria.ito.core.tochange.AudioManagerHelper
import com.jalveria.ito.core.tochange.InternetConnectionChecker
import com.jalveria.ito.core.tochange.RingtoneHelper
import com.jalveria.ito.core.tochange.VibrationHelper
import com.jalveria.ito.videocall.CallActionListener
import com.jalveria.ito.videocall.VideoCallManager
import com.jalveria.ito.videocall.sip.SipManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoCallManagerDefinition : (Scope, DefinitionParameters) -> VideoCallManager {
    override fun invoke(scope: Scope, params: DefinitionParameters): VideoCallManager {
        // The constructor takes its arguments in this order: SipManager, RingtoneHelper,
        // EventTracker, LiftCallRepository, InternetConnectionChecker, VibrationHelper,
        // AudioManagerHelper, CallActionListener. Each is resolved with a null qualifier and null
        // parameters, so every type needs an unqualified definition reachable from this scope.
        return VideoCallManager(
            scope.get(
                SipManager::class, null, null
            ),
            scope.get(
                RingtoneHelper::class, null, null
            ),
            scope.get(
                EventTracker::class, null, null
            ),
            scope.get(
                LiftCallRepository::class, null, null
            ),
            scope.get(
                InternetConnectionChecker::class, null, null
            ),
            scope.get(
                VibrationHelper::class, null, null
            ),
            scope.get(
                AudioManagerHelper::class, null, null
            ),
            scope.get(
                CallActionListener::class, null, null
            )
        )
    }
}
