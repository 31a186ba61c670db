package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.widget.WidgetInteractor
import com.telnolor.kone.residential.ui.widget.WidgetInteractorImpl

import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x34 : Function2<Scope, a_2, WidgetInteractor> {
    override operator fun invoke(scope: Scope, parameters: a_2): WidgetInteractor =
        WidgetInteractorImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
