package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.AudioCallRecipientSelectionViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x22 : Function2<Scope, a_2, AudioCallRecipientSelectionViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): AudioCallRecipientSelectionViewModel =
        AudioCallRecipientSelectionViewModel(scope.get())
}
