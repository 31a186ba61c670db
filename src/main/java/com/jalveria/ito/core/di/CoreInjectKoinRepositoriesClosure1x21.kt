/*
 * Assembles a PermissionStateHandler from the scope's PermissionHandler and
 * BatterySavingModeHelper.
 */
package com.jalveria.ito.core.di

import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.tochange.PermissionHandler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x21:Lambda<PermissionStateHandler>(2), Function2<Scope, DefinitionParameters, PermissionStateHandler>{
    /**
     * PermissionHandler is resolved before BatterySavingModeHelper, so if both definitions are
     * absent, Koin reports the missing PermissionHandler first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionStateHandler {
        return PermissionStateHandler(scope.get<PermissionHandler>(PermissionHandler::class, null, null),scope.get<BatterySavingModeHelper>(BatterySavingModeHelper::class, null, null))
    }

}
