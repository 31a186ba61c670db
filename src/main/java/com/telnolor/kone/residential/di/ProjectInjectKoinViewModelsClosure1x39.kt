package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.push.PushManager
import com.telnolor.kone.residential.ui.loading.LoadingViewModel
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x39 : Function2<Scope, a_2, LoadingViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): LoadingViewModel =
        LoadingViewModel(
            appStateInteractor = scope.h(AppStateInteractor::class, null, null),
            backgroundWorkInteractor = scope.h(BackgroundWorkInteractor::class, null, null),
            pushManager = scope.h(PushManager::class, null, null)
        )
}
