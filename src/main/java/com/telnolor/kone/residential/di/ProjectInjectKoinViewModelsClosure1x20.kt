/*
 * Builds NameplateDetailViewModel by resolving its two constructor arguments from the Koin scope
 * and reads no injection-time parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.NameplateDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x20 : Function2<Scope, DefinitionParameters, NameplateDetailViewModel> {
    /**
     * Koin throws if either argument type has no definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NameplateDetailViewModel = NameplateDetailViewModel(
        scope.get(),
        scope.get()
    )
}
