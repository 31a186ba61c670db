/*
 * Resolves the qualified NewRetrofitServiceFactory from the scope and returns its feedback
 * service. The qualifier must match the "serviceFactory" registration, and the explicit null
 * passes no parameters onward.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.network.NewRetrofitServiceFactory
import com.jalveria.ito.core.api.service.FeedbackService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FeedbackServiceDefinition : Function2<Scope, DefinitionParameters, FeedbackService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackService = scope
        .get<NewRetrofitServiceFactory>(named("serviceFactory"), null)
        .getFeedbackService()
}
