/*
 * Creates AudioCallRecipientSelectionViewModel with a single dependency taken from the Koin scope,
 * whose type is inferred from the constructor parameter.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.AudioCallRecipientSelectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x22 : Function2<Scope, DefinitionParameters, AudioCallRecipientSelectionViewModel> {
    /**
     * Any runtime parameters passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AudioCallRecipientSelectionViewModel =
        AudioCallRecipientSelectionViewModel(scope.get())
}
