package com.telnolor.kone.residential.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel
import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x42 : Function2<Scope, DefinitionParameters, KeyTagScannerViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyTagScannerViewModel =
        KeyTagScannerViewModel(
            residentialKeyTagScannerInteractor = scope.get(KeyTagScannerInteractor::class, null, null),
            keyTagScannerErrorMapper = scope.get(KeyTagScannerErrorMapper::class, null, null),
            stateHolder = scope.get(KeyTagWizardStateHolder::class, null, null),
            progressStateHolder = scope.get(StateHolder::class, null, null)
        )
}
