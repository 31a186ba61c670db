package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel
import com.jalveria.ito.core.interactors.AccountMigrationInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x45 : Function2<Scope, DefinitionParameters, MigrationUserInfoViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MigrationUserInfoViewModel {
        val skipProjectSelection = parametersHolder.a<Boolean>()
        val skipNameCollection = parametersHolder.b<Boolean>()

        return MigrationUserInfoViewModel(skipProjectSelection, skipNameCollection,
                scope.h<AppStateInteractor>(AppStateInteractor::class, null, null),
                scope.h<AccountMigrationInteractor>(AccountMigrationInteractor::class, null, null))
    }
}
