package com.jalveria.ito.core.access.keyTag.ui

import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.model.KeyTagWizardContainerState
import com.jalveria.ito.core.service.ServiceController
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The key tag step of the wizard: activate a key tag now (on to the scanner) or later (the wizard
 * stops asking and goes on).
 */
class KeyTagActivationViewModel(
    private val keyTagMediator: ServiceController,
    private val keyTagWizardStateHolder: KeyTagWizardStateHolder
) : BaseViewModel() {

    fun onActivateKeyTag() {
        keyTagWizardStateHolder.state.postValue(KeyTagWizardContainerState.KEY_TAG_SCANNER)
    }

    fun onActivateKeyTagLater() {
        viewModelScope.launch(Dispatchers.IO) {
            keyTagMediator.onActivateKeyTagLater()
            keyTagMediator.determineNextState()
        }
    }
}
