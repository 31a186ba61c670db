package com.jalveria.ito.core.di

import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x20 : Lambda<KeyTagWizardStateHolder>(2),
    Function2<Scope, a_2, KeyTagWizardStateHolder> {
    override fun invoke(scope: Scope, parametersHolder: a_2): KeyTagWizardStateHolder {
        return KeyTagWizardStateHolder()
    }
}
