/*
 * Decides what the loading screen does from the app state: only Uninitialized triggers a refresh
 * on the IO dispatcher. That refresh initializes push and then stops background work. Any
 * exception from those steps goes to showErrorMessage for the fragment's dialog, and requestLogout
 * marks the app logged out.
 */
package com.telnolor.kone.residential.ui.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.push.PushManager
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadingViewModel(
    private val appStateInteractor: AppStateInteractor,
    private val userDataManager: BackgroundWorkInteractor,
    private val pushManager: PushManager
) : BaseViewModel() {

    // ui state
    val showErrorMessage = SingleLiveEvent<Exception>()
    val appState = appStateInteractor.getAppState()

    fun determineAction(
        curAppState: AppStateInteractor.AppState? = appState.value
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (curAppState) {
                is AppStateInteractor.AppState.Uninitialized -> {
                    refreshUserData()
                }
                else -> {
                    // intended left blank
                }
            }
        }
    }

    val progressText = MutableLiveData("")

    private suspend fun refreshUserData() {
        try {
            pushManager.initializePush()
            userDataManager.stopWork()
        } catch (e: Exception) {
            // postValue is used because this runs off the main thread.
            showErrorMessage.postValue(e)
        }
    }

    fun requestLogout() {
        appStateInteractor.markLoggedOut()
    }
}
