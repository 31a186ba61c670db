package com.jalveria.ito.wizard.ui

import androidx.lifecycle.viewModelScope
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.WizardData
import com.jalveria.ito.core.viewmodel.BaseViewModel
import com.jalveria.ito.wizard.state.WizardState
import com.jalveria.ito.wizard.state.WizardStateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WizardSummaryViewModel(
    private val userDataManager: ResidentialDataStore,
    private val wizardStateHandler: WizardStateHandler
) : BaseViewModel() {

    /**
     * Event function for pressing on the let's go button. This function
     * saves the updated wizard data and then posts the WIZARD_FINISH state.
     */
    fun onLetsGoButtonPressed() {
        viewModelScope.launch(Dispatchers.IO) {
            val userData: WizardData = userDataManager.loadWizardData()
            // Clearing requiredOnboardingWizard and saving it before WIZARD_FINISH is posted means
            // the data is already stored when observers react.
            val updatedUserData = userData.copy(requiredOnboardingWizard = false)
            userDataManager.saveWizardData(updatedUserData)
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            wizardStateHandler.getStateLiveData().postValue(WizardState.WIZARD_FINISH)
        }
    }
}
