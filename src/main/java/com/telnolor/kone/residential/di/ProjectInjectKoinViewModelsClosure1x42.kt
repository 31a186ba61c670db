/*
 * Builds a KeyTagScannerViewModel from four scope-resolved collaborators: the scanner interactor,
 * an error mapper, the wizard state holder and the progress StateHolder.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel
import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x42 : Function2<Scope, DefinitionParameters, KeyTagScannerViewModel> {

    /**
     * Some argument names differ from the bound types: keyTagScannerErrorHandler gets the
     * KeyTagScannerErrorMapper, and keyTagWizardContainerHandler gets the KeyTagWizardStateHolder.
     * Caller parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyTagScannerViewModel =
        KeyTagScannerViewModel(
            keyTagScannerInteractor = scope.get(KeyTagScannerInteractor::class, null, null),
            keyTagScannerErrorHandler = scope.get(KeyTagScannerErrorMapper::class, null, null),
            keyTagWizardContainerHandler = scope.get(KeyTagWizardStateHolder::class, null, null),
            progressCommunicator = scope.get(StateHolder::class, null, null)
        )
}
