/*
 * Builds BulletinDetailViewModel from two dependencies resolved in the Koin scope and ignores the
 * definition parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x24 : Function2<Scope, DefinitionParameters, BulletinDetailViewModel> {
    /**
     * Creation fails if Koin has no definition for either argument type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BulletinDetailViewModel = BulletinDetailViewModel(
        scope.get(),
        scope.get()
    )
}
