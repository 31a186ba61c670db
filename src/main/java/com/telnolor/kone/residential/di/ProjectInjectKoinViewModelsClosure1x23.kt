package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.bulletin.ui.list.BulletinViewModel
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x23 : Function2<Scope, a_2, BulletinViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): BulletinViewModel = BulletinViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
