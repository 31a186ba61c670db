/*
 * Builds a KeyCodeSectionViewModel from only the UsersUiModel the caller passes. Nothing is
 * resolved from the Koin scope.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [KeyCodeSectionViewModel]; expects the [UsersUiModel] as first parameter.
 */
internal object ProjectInjectKoinViewModelsClosure1x16 : (Scope, DefinitionParameters) -> KeyCodeSectionViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyCodeSectionViewModel {
        // Destructuring reads the first value of parametersOf, so it must be a UsersUiModel.
        val (model: UsersUiModel) = parameters
        // The model is the only constructor argument, so this view model has no Koin dependencies.
        return KeyCodeSectionViewModel(model)
    }
}
