/*
 * Decides which wizard step comes next and posts it as an event for the screen to observe. Missing
 * permissions take priority over everything else. Otherwise, the stored wizard data and the
 * enabled features choose between key tag activation and the summary. This handler never posts
 * WIZARD_FINISH.
 */
package com.jalveria.ito.wizard.state

import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.tochange.Feature
import com.jalveria.ito.core.tochange.FeatureInteractor
import com.jalveria.ito.core.tochange.PermissionHandler

class WizardStateHandler (
    private val permissionHandler: PermissionHandler,
    private val featureInteractor: FeatureInteractor,
    private val userDataManager: ResidentialDataStore
) {
    private val stateLiveData = SingleLiveEvent<WizardState>()

    suspend fun determineAndUpdateWizardState() {
        when {
            // postValue fits here because the fragment calls this on an IO dispatcher, off the
            // main thread.
            permissionHandler.hasMissingPermission() ->
                stateLiveData.postValue(WizardState.PERMISSIONS_REQUIRED)
            else -> {
                val wizard = userDataManager.loadWizardData()
                when {
                    // Key tag activation needs both the ACCESS feature and the stored scan flag;
                    // if either is missing, the flow falls through to the summary.
                    featureInteractor.getEnabledFeatures().contains(Feature.ACCESS) &&
                            wizard.askForKeyTagScan
                        ->
                        stateLiveData.postValue(WizardState.KEY_TAG_ACTIVATION_REQUIRED)
                    else -> stateLiveData.postValue(WizardState.WIZARD_SUMMARY)
                }
            }
        }
    }

    fun getStateLiveData(): SingleLiveEvent<WizardState> = stateLiveData
}
