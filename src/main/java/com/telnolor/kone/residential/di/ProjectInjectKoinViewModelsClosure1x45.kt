package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel
import com.jalveria.ito.core.interactors.AccountMigrationInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import kotlin.jvm.functions.Function2
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x45 : Function2<Scope, a_2, MigrationUserInfoViewModel> {
    override fun invoke(scope: Scope, parametersHolder: a_2): MigrationUserInfoViewModel {
        val skipProjectSelection = parametersHolder.a<Boolean>()
        val skipNameCollection = parametersHolder.b<Boolean>()

        return MigrationUserInfoViewModel(skipProjectSelection, skipNameCollection,
                scope.h<AppStateInteractor>(AppStateInteractor::class, null, null),
                scope.h<AccountMigrationInteractor>(AccountMigrationInteractor::class, null, null))
    }
}
