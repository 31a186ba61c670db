/*
 * Koin definition function that adapts a repository resolved in the scope to the AccessDataSource
 * interface through AccessRepositoryAdapter.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.access.h.AccessDataSource
import com.telnolor.kone.residential.access.h.AccessRepositoryAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x15 : (Scope, DefinitionParameters) -> AccessDataSource {
    /**
     * The repository argument is found by its parameter type; params is unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AccessDataSource = AccessRepositoryAdapter(
        repository = scope.get(),
    )
}
