/*
 * Builds a HomeElementListViewModel by resolving six collaborators from the Koin scope: access
 * control, door handling, banners, the residential data store, lift calls and access event
 * reporting. Nothing comes from the caller's parameters, so the result depends only on what the
 * scope binds.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.AccessEventReporter
import com.telnolor.kone.residential.access.impl.AccessControlManager
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.telnolor.kone.residential.ui.home.HomeElementListViewModel
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.elevator.LiftCallRepository
import com.jalveria.ito.core.tochange.banner.BannerStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x4 : Function2<Scope, DefinitionParameters, HomeElementListViewModel> {

    /**
     * Each lookup names the class with a null qualifier and null parameters, so only the default
     * binding of each type is used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeElementListViewModel =
        HomeElementListViewModel(
            accessControlManager = scope.get(AccessControlManager::class, null, null),
            doorInteractor = scope.get(DoorInteractor::class, null, null),
            bannerStore = scope.get(BannerStore::class, null, null),
            residentialDataStore = scope.get(ResidentialDataStore::class, null, null),
            liftCallRepository = scope.get(LiftCallRepository::class, null, null),
            accessEventReporter = scope.get(AccessEventReporter::class, null, null)
        )
}
