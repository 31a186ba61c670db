/*
 * Creates SettingsNotificationsViewModel from two Koin scope dependencies, typed by its
 * constructor parameters, and reads no caller-supplied values.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x28 : Function2<Scope, DefinitionParameters, SettingsNotificationsViewModel> {
    /**
     * The two lookups run in argument order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsNotificationsViewModel =
        SettingsNotificationsViewModel(scope.get(), scope.get())
}
