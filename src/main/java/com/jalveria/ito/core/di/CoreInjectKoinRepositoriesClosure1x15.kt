/*
 * Builds an AccountActivationInteractor for Koin by resolving a UserService, a DeviceIdProvider
 * and a ResidentialDataStore from the calling scope and passing them, in that order, to
 * AccountActivationInteractorImpl.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.AccountActivationInteractor
import com.jalveria.ito.core.interactors.impls.AccountActivationInteractorImpl
import com.jalveria.ito.core.tochange.DeviceIdProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x15 : Lambda<AccountActivationInteractor>(2),
    Function2<Scope, DefinitionParameters, AccountActivationInteractor> {
    /**
     * Each get passes a null qualifier and null parameters, so the unqualified definition of each
     * type is used. If one is missing, Koin throws before the impl is built.
     */
    override fun invoke(
        scope: Scope,
        sheetDefinition: DefinitionParameters
    ): AccountActivationInteractor = AccountActivationInteractorImpl(
        scope.get<UserService>(UserService::class, null, null),
        scope.get<DeviceIdProvider>(DeviceIdProvider::class, null, null),
        scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null)
    )
}
