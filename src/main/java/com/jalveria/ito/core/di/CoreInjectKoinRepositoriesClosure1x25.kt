package com.jalveria.ito.core.di

import com.jalveria.ito.core.tochange.InternetConnectionChecker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object CoreInjectKoinRepositoriesClosure1x25 : Lambda<InternetConnectionChecker>(2), Function2<Scope, a_2, InternetConnectionChecker> {
    override fun invoke(scope: Scope, sheetDefinition: a_2): InternetConnectionChecker = InternetConnectionChecker(org.koin.android.ext.koin.a_2.b(scope))
}
