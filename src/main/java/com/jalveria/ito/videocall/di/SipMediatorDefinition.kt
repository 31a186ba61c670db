/*
 * Builds a SipMediator for Koin from six dependencies resolved out of the scope, among them the
 * DoNotDisturbChecker produced by another definition in this package. The SipManager definition
 * then asks the scope for this SipMediator.
 */
package com.jalveria.ito.videocall.di

import android.content.Context
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.output.OutputChannel
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.videocall.dnd.DoNotDisturbChecker
import com.jalveria.ito.videocall.sip.SipMediator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SipMediatorDefinition : (Scope, DefinitionParameters) -> SipMediator {
    override fun invoke(scope: Scope, params: DefinitionParameters): SipMediator {
        // The arguments are positional in this order: Context, ResidentialDataStore,
        // NotificationController, CallLogInteractor, OutputChannel, DoNotDisturbChecker.
        // Reordering them would only compile if the constructor's parameter types changed to
        // match, so keep the two in sync.
        return SipMediator(
            scope.get(
                Context::class, null, null
            ),
            scope.get(
                ResidentialDataStore::class, null, null
            ),
            scope.get(
                NotificationController::class, null, null
            ),
            scope.get(
                CallLogInteractor::class, null, null
            ),
            scope.get(
                OutputChannel::class, null, null
            ),
            scope.get(
                DoNotDisturbChecker::class, null, null
            )
        )
    }
}
