package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordViewModel
import com.jalveria.ito.core.interactors.AccountMigrationInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.login.LoginInteractor
import com.jalveria.ito.login.data.EmailStorage
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x46 : Function2<Scope, DefinitionParameters, MigrationChangePasswordViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MigrationChangePasswordViewModel {
        val skipProjectSelection = parametersHolder.a<Boolean>()
        val skipNameCollection = parametersHolder.b<Boolean>()

        return MigrationChangePasswordViewModel(
                scope.h<AccountMigrationInteractor>(AccountMigrationInteractor::class, null, null),
                scope.h<LoginInteractor>(LoginInteractor::class, null, null),
                scope.h<StateHolder>(StateHolder::class, null, null),
                scope.h<AppStateInteractor>(AppStateInteractor::class, null, null),
                scope.h<LogoutReasonStorage>(LogoutReasonStorage::class, null, null),
                scope.h<EmailStorage>(EmailStorage::class, null, null),
                skipProjectSelection, skipNameCollection)
    }
}
