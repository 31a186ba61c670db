package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.help.HelpPageInteractor
import com.telnolor.kone.residential.ui.webView.WebViewViewModel
import com.jalveria.ito.core.interactors.UserProfileInteractor
import kotlin.jvm.functions.Function2
import org.koin.core.f.a_2
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x44 :  Function2<Scope, a_2, WebViewViewModel>{
    override fun invoke(scope: Scope, parametersHolder: a_2): WebViewViewModel {
        return WebViewViewModel(scope.h<HelpPageInteractor>(HelpPageInteractor::class, null, null),
                scope.h<UserProfileInteractor>(UserProfileInteractor::class, null, null))
    }
}
