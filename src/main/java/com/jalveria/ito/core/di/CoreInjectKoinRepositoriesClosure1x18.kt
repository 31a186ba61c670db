/*
 * Provides KeyTagScannerInteractor to Koin, choosing KeyTagScannerInteractorImpl as the concrete
 * type and feeding it the scope's UserService and ResidentialDataStore.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractorImpl
import com.jalveria.ito.core.api.service.UserService
import com.jalveria.ito.core.data.ResidentialDataStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x18 : Lambda<KeyTagScannerInteractor>(2),
    Function2<Scope, DefinitionParameters, KeyTagScannerInteractor> {
    /**
     * Callers that ask for the interface receive the impl. Switching implementations means
     * changing the constructed class here, as long as the new one accepts these two dependencies.
     */
    override fun invoke(scope: Scope, sheetDefinition: DefinitionParameters): KeyTagScannerInteractor =
        KeyTagScannerInteractorImpl(
            scope.get<UserService>(UserService::class, null, null),
            scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null)
        )
}
