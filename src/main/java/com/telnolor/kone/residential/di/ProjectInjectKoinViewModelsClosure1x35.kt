/*
 * Builds a SettingsAlexaDevicesViewModel from one caller-supplied AlexaSettingsWithDevices and a
 * ListenerHolder looked up in the Koin scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesViewModel
import com.jalveria.ito.core.data.relations.AlexaSettingsWithDevices
import com.jalveria.ito.core.tochange.ListenerHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x35 : Function2<Scope, DefinitionParameters, SettingsAlexaDevicesViewModel> {

    /**
     * The settings object must be the first definition parameter. The ListenerHolder is the
     * default unqualified binding, resolved with no parameters of its own.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsAlexaDevicesViewModel =
        SettingsAlexaDevicesViewModel(
            alexaDevicesSettings = parameters.component1<AlexaSettingsWithDevices>(),
            listenerHolder = scope.get(ListenerHolder::class, null, null)
        )
}
