package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x32 : Function2<Scope, a_2, SettingsMyAlexaViewModel> {

    // The device is the first parameter passed to the definition
    override fun invoke(scope: Scope, parameters: a_2): SettingsMyAlexaViewModel =
        SettingsMyAlexaViewModel(
            alexaDevice = parameters.a<AlexaDevice>(),
            accountSettingsRepository = scope.h(AccountSettingsRepository::class, null, null),
            listenerHolder = scope.h(ListenerHolder::class, null, null),
            stateHolder = scope.h(StateHolder::class, null, null)
        )
}
