/*
 * Koin factory that binds WidgetInteractor to WidgetInteractorImpl and passes in six dependencies
 * resolved from the scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.widget.WidgetInteractor
import com.telnolor.kone.residential.ui.widget.WidgetInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x34 : Function2<Scope, DefinitionParameters, WidgetInteractor> {
    /**
     * Each argument's type comes from its position in the constructor, so reordering that
     * constructor changes what each scope.get() resolves.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): WidgetInteractor =
        WidgetInteractorImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
