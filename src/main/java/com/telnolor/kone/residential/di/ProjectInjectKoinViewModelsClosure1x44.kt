/*
 * Builds a WebViewViewModel from two dependencies looked up in the Koin scope and ignores any
 * definition parameters. Each invoke call constructs a new view model.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpPageInteractor
import com.telnolor.kone.residential.ui.webView.WebViewViewModel
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x44 :  Function2<Scope, DefinitionParameters, WebViewViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): WebViewViewModel {
        // A null qualifier and null parameters ask for the default, unqualified definition of each
        // type, and resolution fails if none is registered.
        return WebViewViewModel(scope.get<HelpPageInteractor>(HelpPageInteractor::class, null, null),
                scope.get<AccountSettingsRepository>(AccountSettingsRepository::class, null, null))
    }
}
