package com.jalveria.ito.core.di

import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.impls.AccountActivationInteractorImpl
import com.jalveria.ito.core.tochange.DeviceIdProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x15 : Lambda<AccountActivationInteractor>(2),
    Function2<Scope, a_2, AccountActivationInteractor> {
    override fun invoke(
        scope: Scope,
        sheetDefinition: a_2
    ): AccountActivationInteractor = AccountActivationInteractorImpl(
        scope.h<UserService>(UserService::class, null, null),
        scope.h<DeviceIdProvider>(DeviceIdProvider::class, null, null),
        scope.h<ResidentialDataStore>(ResidentialDataStore::class, null, null)
    )
}
