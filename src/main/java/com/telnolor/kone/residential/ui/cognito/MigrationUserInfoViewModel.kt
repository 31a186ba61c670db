/*
 * Holds the migration screen's two flags and routes its actions into the shared app state.
 * Deferring asks the migration interactor and then re-determines the app state, while the update
 * password path posts a MigrationSkipped state.
 */
package com.telnolor.kone.residential.ui.cognito

import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.interactors.MigrationInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MigrationUserInfoViewModel(
    val forceMigration:Boolean,
    val showForgotButton:Boolean,
    private val appStateInteractor: AppStateInteractor,
    private val migrationInteractor: MigrationInteractor) : BaseViewModel(){

    suspend fun closeScreen(){
        appStateInteractor.determineAppState()
    }
    fun navigateToUpdatePasswordScreen(){
        viewModelScope.launch(Dispatchers.Main) {
            // The first flag is inverted, so a forced migration posts false and an optional one
            // posts true.
            appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.MigrationSkipped(!forceMigration, showForgotButton))
        }
    }
    fun onPressedLater(){
        viewModelScope.launch(Dispatchers.Main) {
        migrationInteractor.isMigrationNeeded()
        closeScreen()}
    }
}
