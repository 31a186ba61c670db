package com.telnolor.kone.residential.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel
import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x42 : Function2<Scope, a_2, KeyTagScannerViewModel> {

    override fun invoke(scope: Scope, parameters: a_2): KeyTagScannerViewModel =
        KeyTagScannerViewModel(
            residentialKeyTagScannerInteractor = scope.h(KeyTagScannerInteractor::class, null, null),
            keyTagScannerErrorMapper = scope.h(KeyTagScannerErrorMapper::class, null, null),
            stateHolder = scope.h(KeyTagWizardStateHolder::class, null, null),
            progressStateHolder = scope.h(StateHolder::class, null, null)
        )
}
