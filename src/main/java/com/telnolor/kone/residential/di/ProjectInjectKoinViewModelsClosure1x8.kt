package com.telnolor.kone.residential.di

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.UsersKeysViewModel
import com.telnolor.kone.residential.ui.users.interactor.UserInteractor
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.interactors.UserProfileInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.progress.StateHolder
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectInjectKoinViewModelsClosure1x8 :  Function2<Scope, DefinitionParameters, UsersKeysViewModel>{
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UsersKeysViewModel {
        val usersUiModel = parametersHolder.a<UsersUiModel>()
        return UsersKeysViewModel(
                usersUiModel,
                userInteractor = scope.h<UserInteractor>(UserInteractor::class, null, null),
                appStateInteractor = scope.h<AppStateInteractor>(AppStateInteractor::class, null, null),
                userProfileRepository = scope.h<UserProfileInteractor>(UserProfileInteractor::class, null, null),
                sipController = scope.h<SipController>(SipController::class, null, null),
                dataStore = scope.h<ResidentialDataStore>(ResidentialDataStore::class, null, null),
                adminDoorSelection = scope.androidApplication().getString(R.string.users_adminDoorSelection),
                progressManager =  scope.h<StateHolder>(StateHolder::class, null, null)
        )
    }
}
