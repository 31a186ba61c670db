package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesViewModel
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.tochange.ListenerHolder
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x35 : Function2<Scope, a_2, SettingsAlexaDevicesViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): SettingsAlexaDevicesViewModel =
        SettingsAlexaDevicesViewModel(
            alexaDevicesSettings = parameters.a<AlexaSettingsWithDevices>(),
            listenerHolder = scope.h(ListenerHolder::class, null, null)
        )
}
