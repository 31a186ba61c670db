/*
 * Produces a HomeElevatorControlViewModel from three positional definition parameters and three
 * dependencies taken from the Koin scope. It maps the parameters onto constructor arguments with
 * different names.
 */
package com.telnolor.kone.residential.di

import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.kone.residential.ui.home.HomeElevatorControlViewModel
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.elevator.LiftEventReporter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x5 :  Function2<Scope, DefinitionParameters, HomeElevatorControlViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): HomeElevatorControlViewModel {
        // The first String becomes permissionId, the second liftGroupId, and the Boolean
        // isCancellable. For example, parametersOf("p1", "g1", true) yields permissionId "p1",
        // liftGroupId "g1" and isCancellable true.
        val liftUserDisplayName  = parametersHolder.component1<String>()
        val liftID  = parametersHolder.component2<String>()
        val hasPersonality  = parametersHolder.component3<Boolean>()
        // Named arguments fix which value reaches which constructor parameter.
        return HomeElevatorControlViewModel(
                permissionId = liftUserDisplayName,
                liftGroupId = liftID,
                isCancellable = hasPersonality,
                liftCallInteractor = scope.get<LiftCallRepository>(LiftCallRepository::class, null, null),
                elevatorEventTracker = scope.get<LiftEventReporter>(LiftEventReporter::class, null, null),
                connectivityHelper = scope.get<ConnectivityHelper>(ConnectivityHelper::class, null, null)
                )
    }
}
