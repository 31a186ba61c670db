/*
 * Builds a UsersAddViewModel from a caller-supplied UsersUiModel, two dependencies resolved from
 * Koin, and a localized string read from the application's resources.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.UsersAddViewModel
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition creating a [UsersAddViewModel]; expects the [UsersUiModel] as first parameter.
 */
internal object ProjectInjectKoinViewModelsClosure1x10 : (Scope, DefinitionParameters) -> UsersAddViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UsersAddViewModel {
        // Destructuring takes the first value the caller passed with parametersOf, so that value
        // must be a UsersUiModel.
        val (model: UsersUiModel) = parameters
        val interactor: UserInteractor = scope.get()
        // The string is read once, when the view model is created, and passed in as plain text, so
        // the view model keeps the text from its creation time.
        val message = scope.androidApplication().getString(R.string.users_adminDoorSelection)
        val stateHolder: StateHolder = scope.get()
        // Arguments are positional and must match the constructor's order: model, interactor,
        // message, state holder.
        return UsersAddViewModel(model, interactor, message, stateHolder)
    }
}
