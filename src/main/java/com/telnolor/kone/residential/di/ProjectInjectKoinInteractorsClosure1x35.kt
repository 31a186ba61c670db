/*
 * Koin factory for the widget configuration view model, which receives two scope-resolved
 * dependencies plus a localized label read from Android resources.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.widget.ActivityWidgetConfigurationViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinInteractorsClosure1x35 :
    Function2<Scope, DefinitionParameters, ActivityWidgetConfigurationViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityWidgetConfigurationViewModel {
        // This needs androidContext registered with Koin, or resolution fails; orEmpty guards the
        // platform-typed result against null.
        val noneAccessPointText = scope.androidContext().getString(R.string.homescreenwidget_select_none).orEmpty()
        return ActivityWidgetConfigurationViewModel(scope.get(), scope.get(), noneAccessPointText)
    }
}
