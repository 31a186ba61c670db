/*
 * Builds a SettingsMyAlexaViewModel for a Koin definition. The AlexaDevice comes from the caller's
 * parameters, and the other three collaborators are resolved from the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.ListenerHolder
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has the Scope-plus-parameters function type that a Koin definition takes, and each invoke call
 * yields a new view model. Each lookup passes a null qualifier and null parameters, so the default
 * binding of each class is fetched.
 */
internal object ProjectInjectKoinViewModelsClosure1x32 : Function2<Scope, DefinitionParameters, SettingsMyAlexaViewModel> {

    // The device is the first parameter passed to the definition
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsMyAlexaViewModel =
        SettingsMyAlexaViewModel(
            alexaDevice = parameters.component1<AlexaDevice>(),
            accountSettingsRepository = scope.get(AccountSettingsRepository::class, null, null),
            listenerHolder = scope.get(ListenerHolder::class, null, null),
            stateHolder = scope.get(StateHolder::class, null, null)
        )
}
