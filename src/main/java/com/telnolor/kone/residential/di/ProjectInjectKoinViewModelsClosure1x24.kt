package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x24 : Function2<Scope, a_2, BulletinDetailViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): BulletinDetailViewModel = BulletinDetailViewModel(
        scope.get(),
        scope.get()
    )
}
