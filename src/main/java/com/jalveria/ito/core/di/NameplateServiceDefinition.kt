/*
 * Looks up the NewRetrofitServiceFactory registered under "serviceFactory" and returns its
 * nameplate service. A mismatched qualifier makes resolution fail, and the null argument forwards
 * no definition parameters.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.api.service.NameplateService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NameplateServiceDefinition : Function2<Scope, DefinitionParameters, NameplateService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NameplateService = scope
        .get<NewRetrofitServiceFactory>(named("serviceFactory"), null)
        .getNameplateService()
}
