/*
 * Koin factory that returns a FeatureInteractor built from one dependency resolved from the scope,
 * ignoring the definition parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.interactors.impl.FeatureInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x30 : Function2<Scope, DefinitionParameters, FeatureInteractor> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): FeatureInteractor =
        FeatureInteractor(scope.get())
}
