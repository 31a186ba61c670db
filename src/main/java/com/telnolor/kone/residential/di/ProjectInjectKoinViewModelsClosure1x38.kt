package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel
import com.jalveria.ito.core.data.ResidentialDataStore
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x38 : Function2<Scope, a_2, HelpFacilityManagerViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): HelpFacilityManagerViewModel =
        HelpFacilityManagerViewModel(
            residentialDataStore = scope.h(ResidentialDataStore::class, null, null)
        )
}
