package com.telnolor.kone.residential.di

import com.telnolor.base.utilities.helper.ConnectivityHelper
import com.telnolor.kone.residential.ui.home.HomeElevatorControlViewModel
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.elevator.LiftEventReporter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x5 :  Function2<Scope, DefinitionParameters, HomeElevatorControlViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): HomeElevatorControlViewModel {
        val liftUserDisplayName  = parametersHolder.a<String>()
        val liftID  = parametersHolder.b<String>()
        val hasPersonality  = parametersHolder.c<Boolean>()
        return HomeElevatorControlViewModel(
                liftUserDisplayName = liftUserDisplayName,
                liftLiftID = liftID,
                hasPersonality = hasPersonality,
                repo = scope.h<LiftCallRepository>(LiftCallRepository::class, null, null),
                liftEventReporter = scope.h<LiftEventReporter>(LiftEventReporter::class, null, null),
                connectivityHelper = scope.h<ConnectivityHelper>(ConnectivityHelper::class, null, null)
                )
    }
}
