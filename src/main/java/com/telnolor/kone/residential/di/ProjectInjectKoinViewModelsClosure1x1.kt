/*
 * Koin definition that returns a new BaseEventHandler each time it runs, without using the scope
 * or any parameters.
 */
package com.telnolor.kone.residential.di

import com.telnolor.base.viewmodel.BaseEventHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [BaseEventHandler].
 */
internal object ProjectInjectKoinViewModelsClosure1x1 : (Scope, DefinitionParameters) -> BaseEventHandler {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseEventHandler {
        // The handler has no dependencies, so there is nothing to resolve first.
        return BaseEventHandler()
    }
}
