package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.progress.StateHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x26 : Lambda<StateHolder>(2),
    Function2<Scope, a_2, StateHolder> {
    override fun invoke(scope: Scope, sheetDefinition: a_2): StateHolder {
        return StateHolder()
    }
}
