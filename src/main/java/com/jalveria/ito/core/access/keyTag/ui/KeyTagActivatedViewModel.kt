package com.jalveria.ito.core.access.keyTag.ui

import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.service.ServiceController
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The key tag is activated: continue goes on with the wizard (or the app). */
class KeyTagActivatedViewModel(private val keyTagMediator: ServiceController) : BaseViewModel() {

    fun onContinue() {
        viewModelScope.launch(Dispatchers.IO) {
            keyTagMediator.determineNextState()
        }
    }
}
