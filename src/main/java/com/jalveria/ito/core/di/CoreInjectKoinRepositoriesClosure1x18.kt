package com.jalveria.ito.core.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractorImpl
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x18 : Lambda<KeyTagScannerInteractor>(2),
    Function2<Scope, a_2, KeyTagScannerInteractor> {
    override fun invoke(scope: Scope, sheetDefinition: a_2): KeyTagScannerInteractor =
        KeyTagScannerInteractorImpl(
            scope.h<UserService>(UserService::class, null, null),
            scope.h<ResidentialDataStore>(ResidentialDataStore::class, null, null)
        )
}
