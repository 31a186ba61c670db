/*
 * Builds a DoNotDisturbChecker for Koin, giving it the Context resolved from the scope.
 */
package com.jalveria.ito.videocall.di

import android.content.Context
import com.jalveria.ito.videocall.dnd.DoNotDisturbChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DoNotDisturbCheckerDefinition : (Scope, DefinitionParameters) -> DoNotDisturbChecker {
    override fun invoke(scope: Scope, params: DefinitionParameters): DoNotDisturbChecker {
        // The Context is fetched with a null qualifier and null parameters, so the unqualified
        // Context definition supplies it.
        return DoNotDisturbChecker(
            scope.get(
                Context::class, null, null
            )
        )
    }
}
