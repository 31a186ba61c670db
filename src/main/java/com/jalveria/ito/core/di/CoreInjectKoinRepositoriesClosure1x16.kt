/*
 * Supplies Koin with a FeatureInteractor built from a SettingsDao, the ResidentialDataStore and an
 * AccountSettingsRepository, all resolved from the requesting scope.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.FeatureInteractor
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x16 : Lambda<FeatureInteractor>(2),
    Function2<Scope, DefinitionParameters, FeatureInteractor> {
    /**
     * Dependencies resolve left to right in constructor order. The result is FeatureInteractor
     * itself, with no separate implementation class behind an interface.
     */
    override fun invoke(
        scope: Scope, sheetDefinition: DefinitionParameters
    ): FeatureInteractor = FeatureInteractor(
        scope.get<SettingsDao>(SettingsDao::class, null, null),
        scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null),
        scope.get<AccountSettingsRepository>(AccountSettingsRepository::class, null, null)
    )
}
