/*
 * Koin definition function that returns a new KeyTagScannerErrorMapper, which needs no
 * dependencies.
 */
package com.telnolor.kone.residential.di

import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x16 : (Scope, DefinitionParameters) -> KeyTagScannerErrorMapper {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): KeyTagScannerErrorMapper {
        // Nothing is read from scope or params, and a fresh mapper is built on each invocation.
        return KeyTagScannerErrorMapper()
    }
}
