/*
 * Builds a UsersKeysViewModel from a UsersUiModel passed as the first definition parameter, six
 * dependencies resolved from the Koin scope, and a label read from the application's string
 * resources. The UI model is the only value the caller supplies. Everything else comes from the
 * scope at the moment the view model is requested.
 */
package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.UsersKeysViewModel
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.AccountSettingsRepository
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.progress.StateHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x8 :  Function2<Scope, DefinitionParameters, UsersKeysViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UsersKeysViewModel {
        // The caller must supply a UsersUiModel at index 0. Any other type there fails the cast,
        // and further parameters are never read.
        val usersUiModel = parametersHolder.component1<UsersUiModel>()
        // adminDoorText is resolved once, here, through androidApplication(), which needs Koin to
        // have been started with an Android context. The view model receives a plain String, not
        // the resource id.
        return UsersKeysViewModel(
                usersUiModel,
                usersInteractor = scope.get<UserInteractor>(UserInteractor::class, null, null),
                appStateInteractor = scope.get<AppStateInteractor>(AppStateInteractor::class, null, null),
                settingsInteractor = scope.get<AccountSettingsRepository>(AccountSettingsRepository::class, null, null),
                appServiceManager = scope.get<SipController>(SipController::class, null, null),
                dataStorage = scope.get<ResidentialDataStore>(ResidentialDataStore::class, null, null),
                adminDoorText = scope.androidApplication().getString(R.string.users_adminDoorSelection),
                progressCommunicator =  scope.get<StateHolder>(StateHolder::class, null, null)
        )
    }
}
