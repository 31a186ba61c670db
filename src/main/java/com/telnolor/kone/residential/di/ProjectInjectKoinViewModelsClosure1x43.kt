package com.telnolor.kone.residential.di

import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.LogoutReasonStorage
import com.jalveria.ito.login.ui.LogoutViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x43 : Function2<Scope, a_2, LogoutViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): LogoutViewModel =
        LogoutViewModel(
            logoutReasonStorage = scope.h(LogoutReasonStorage::class, null, null),
            appStateInteractor = scope.h(AppStateInteractor::class, null, null)
        )
}
