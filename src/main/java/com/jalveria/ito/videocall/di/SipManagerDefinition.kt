/*
 * Builds a SipManager for Koin by resolving five dependencies from the scope and passing them
 * positionally. SipEventTracker and SipMediator have their own definition objects in this package,
 * so building a SipManager can in turn resolve their dependencies, such as EventTracker and
 * DoNotDisturbChecker.
 */
package com.jalveria.ito.videocall.di

import android.content.Context
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.videocall.sip.SipEventTracker
import com.jalveria.ito.videocall.sip.SipManager
import com.jalveria.ito.videocall.sip.SipMediator
import com.jalveria.ito.videocall.sip.PortSipBridge
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SipManagerDefinition : (Scope, DefinitionParameters) -> SipManager {
    override fun invoke(scope: Scope, params: DefinitionParameters): SipManager {
        // The order of the arguments must match the SipManager constructor: Context,
        // PortSipBridge, SipEventTracker, SipMediator, then NotificationController. Each one is
        // resolved unqualified and without parameters.
        return SipManager(
            scope.get(
                Context::class, null, null
            ),
            scope.get(
                PortSipBridge::class, null, null
            ),
            scope.get(
                SipEventTracker::class, null, null
            ),
            scope.get(
                SipMediator::class, null, null
            ),
            scope.get(
                NotificationController::class, null, null
            )
        )
    }
}
