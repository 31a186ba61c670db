/*
 * Builds BulletinViewModel with five dependencies looked up in the Koin scope in constructor
 * order, each by the parameter's declared type.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.bulletin.ui.list.BulletinViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x23 : Function2<Scope, DefinitionParameters, BulletinViewModel> {
    /**
     * The lookups run left to right, so a missing definition fails at the first argument that
     * cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BulletinViewModel = BulletinViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
