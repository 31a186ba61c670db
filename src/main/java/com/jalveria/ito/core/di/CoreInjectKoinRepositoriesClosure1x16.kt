package com.jalveria.ito.core.di

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.FeatureInteractor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x16 : Lambda<FeatureInteractor>(2),
    Function2<Scope, a_2, FeatureInteractor> {
    override fun invoke(
        scope: Scope, sheetDefinition: a_2
    ): FeatureInteractor = FeatureInteractor(
        scope.h<SettingsDao>(SettingsDao::class, null, null),
        scope.h<ResidentialDataStore>(ResidentialDataStore::class, null, null),
        scope.h<AccountSettingsRepository>(AccountSettingsRepository::class, null, null)
    )
}
