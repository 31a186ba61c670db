/*
 * Builds a CallLogDetailViewModel from a call log interactor, a named String holding the
 * screenshot path, and an output channel. All three are resolved from Koin in constructor order.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.doorbell.CallLogDetailViewModel
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.output.OutputChannel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [CallLogDetailViewModel]; the screenshot path is resolved by name.
 */
internal object ProjectInjectKoinViewModelsClosure1x19 : (Scope, DefinitionParameters) -> CallLogDetailViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CallLogDetailViewModel {
        val callLogInteractor: CallLogInteractor = scope.get()
        // The qualifier separates this String from any other String bindings, so it must match the
        // name used where the path is registered.
        val qualifier = named("pathToScreenshots")
        // The lookup needs a binding of type String under that name; if there is none, Koin fails
        // when the view model is created.
        val screenshotPath: String = scope.get(qualifier)
        val outputChannel: OutputChannel = scope.get()
        // Arguments are positional: interactor, screenshot path, output channel.
        return CallLogDetailViewModel(callLogInteractor, screenshotPath, outputChannel)
    }
}
