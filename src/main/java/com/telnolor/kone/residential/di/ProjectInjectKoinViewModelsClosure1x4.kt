package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.ui.home.HomeElementListViewModel
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.tochange.banner.BannerStore
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x4 : Function2<Scope, a_2, HomeElementListViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): HomeElementListViewModel =
        HomeElementListViewModel(
            accessControlManager = scope.h(AccessControlManager::class, null, null),
            doorInteractor = scope.h(DoorInteractor::class, null, null),
            bannerStore = scope.h(BannerStore::class, null, null),
            residentialDataStore = scope.h(ResidentialDataStore::class, null, null),
            liftCallRepository = scope.h(LiftCallRepository::class, null, null),
            accessEventReporter = scope.h(AccessEventReporter::class, null, null)
        )
}
