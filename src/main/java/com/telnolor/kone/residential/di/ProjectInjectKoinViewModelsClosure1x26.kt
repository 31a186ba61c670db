package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsPhoneNumberViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x26 : Function2<Scope, a_2, SettingsPhoneNumberViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): SettingsPhoneNumberViewModel =
        SettingsPhoneNumberViewModel(scope.get())
}
