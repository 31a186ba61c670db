package com.jalveria.ito.core.di

import com.jalveria.ito.core.permission.state.PermissionStateHandler
import com.jalveria.ito.core.tochange.BatterySavingModeHelper
import com.jalveria.ito.core.tochange.PermissionHandler
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x21:Lambda<PermissionStateHandler>(2), Function2<Scope, a_2, PermissionStateHandler>{
    override fun invoke(scope: Scope, parameters: a_2): PermissionStateHandler {
        return PermissionStateHandler(scope.h<PermissionHandler>(PermissionHandler::class, null, null),scope.h<BatterySavingModeHelper>(BatterySavingModeHelper::class, null, null))
    }

}
