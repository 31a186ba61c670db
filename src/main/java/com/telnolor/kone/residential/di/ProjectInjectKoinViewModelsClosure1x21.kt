package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.VideoCallRecipientSelectionViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x21 : Function2<Scope, a_2, VideoCallRecipientSelectionViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): VideoCallRecipientSelectionViewModel =
        VideoCallRecipientSelectionViewModel(scope.get())
}
